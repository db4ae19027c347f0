/*
 * Stores and reads the device ID under one fixed key in SPs; getDeviceId returns an empty string
 * until putDeviceId has been called.
 */
package com.sg.dalsaro.data.cache;

import com.velroro.utils.SPs;
import com.sg.dalsaro.application.DalsaRoApplication;

/**
 * @describe: 缓存设备ID
 */

public class DeviceIdCache {

    private static final String DEVICE_ID = "Device_ID";

    //存储设备ID
    public static void putDeviceId(String deviceId) {
        SPs.put(DalsaRoApplication.getAppContext(), DEVICE_ID, deviceId);
    }


    //get系列方法
    public static String getDeviceId() {
        String deviceId = (String) SPs.get(DalsaRoApplication.getAppContext(), DEVICE_ID, "");
        return deviceId;
    }


}
