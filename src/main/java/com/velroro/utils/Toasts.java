/*
 * Shows a short toast; Toast needs a Looper thread, normally the main one.
 */
package com.velroro.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 吐司
 */
public class Toasts {

    public static void showShort(Context context, CharSequence message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
