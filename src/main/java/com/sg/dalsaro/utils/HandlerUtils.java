/*
 * Shares one Handler, bound to the looper of whichever thread first loads this class.
 */
package com.sg.dalsaro.utils;

import android.os.Handler;

public class HandlerUtils {
    public static Handler handler = new Handler();
}
