package com.velroro.utils;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.UUID;

/**
 * 设备ID
 */
public class DeviceIds {

    /**
     * The device's ANDROID_ID, which needs no permission; a random id where the device has none.
     */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // Both a null and an empty ANDROID_ID fall back to a random UUID.
        return TextUtils.isEmpty(id) ? UUID.randomUUID().toString() : id;
    }
}
