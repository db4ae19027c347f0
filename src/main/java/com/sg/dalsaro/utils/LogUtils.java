/*
 * Writes info logs under a fixed tag prefix, adding the simple class name when a class is given; a
 * null message logs as "null".
 */
package com.sg.dalsaro.utils;

import android.util.Log;

public class LogUtils {
    static boolean flag = true;

    public static <T> void LogI(Class mClass, T t) {
        if (!flag) return;
        String tag = "testlog:";
        tag += mClass == null ? "" : "_ClassName:" + mClass.getSimpleName().toString();
        Log.i(tag, t == null ? "null" : t.toString());
    }

    public static <T> void LogI(T t) {
        if (!flag) return;
        LogI(null, t);
    }
}
