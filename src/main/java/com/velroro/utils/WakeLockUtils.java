package com.velroro.utils;

import android.app.Service;
import android.content.Context;
import android.os.PowerManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Description : 唤醒锁管理，防止手机进入休眠状态
 */

public class WakeLockUtils {
    private static WakeLockUtils instance;
    private static Map<String, PowerManager.WakeLock> mapSw = new HashMap<>();

    public static synchronized WakeLockUtils getInstance() {
        if (instance == null) {
            instance = new WakeLockUtils();
        }
        return instance;
    }

    /**
     * Holds the CPU awake until release(tag) is called. The service class name is the lock's tag.
     * Reusing a tag releases the earlier lock, which the new one replaces.
     */
    public void acquire(Context context, Service service, String tag) {
        PowerManager pm = (PowerManager) context
                .getSystemService(Context.POWER_SERVICE);
        // PARTIAL_WAKE_LOCK keeps the CPU running with the screen allowed off. ON_AFTER_RELEASE
        // resets the screen timeout when the lock is released.
        PowerManager.WakeLock sw = pm.newWakeLock(
                PowerManager.PARTIAL_WAKE_LOCK
                        | PowerManager.ON_AFTER_RELEASE,
                service.getClass().getName());
        PowerManager.WakeLock old = mapSw.put(tag, sw);
        sw.acquire();
        if (old != null && old.isHeld()) {
            old.release();
        }
    }


    /**
     * Unknown tags are ignored. The entry stays in the map after release.
     */
    public void release(String tag) {
        if (mapSw.get(tag) != null) {
            mapSw.get(tag).release();
        }
    }
}
