/*
 * Loads a drawable by resource id through ContextCompat, which chooses the getDrawable call suited
 * to the device's API level.
 */
package com.velroro.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;

/**
 * 资源读取
 */
public class ResourceUtils {

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }
}
