/*
 * Each wrapper forwards tag and message unchanged to the android.util.Log method of the same
 * letter, only while the build flag is set.
 */
package com.velroro.utils;

import android.util.Log;

import com.velroro.BuildConfig;

/**
 * 日志，BuildConfig.LOG_DEBUG关闭时不输出
 */
public class Logs {

    public static void v(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.v(tag, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.d(tag, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (BuildConfig.LOG_DEBUG) {
            Log.e(tag, msg);
        }
    }
}
