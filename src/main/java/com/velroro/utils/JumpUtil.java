/*
 * Builds explicit Intents to an activity class, copies optional extras in, and starts them plainly
 * or for a result.
 */
package com.velroro.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * 页面跳转
 */
public class JumpUtil {

    public static void overlay(Context context, Class<?> target) {
        overlay(context, target, null);
    }

    public static void overlay(Context context, Class<?> target, Bundle extras) {
        Intent intent = new Intent(context, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // A non-Activity context such as the application needs FLAG_ACTIVITY_NEW_TASK to start an
        // activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The result returns to this activity's onActivityResult with requestCode.
     */
    public static void startForResult(Activity activity, Class<?> target, int requestCode, Bundle extras) {
        Intent intent = new Intent(activity, target);
        if (extras != null) {
            intent.putExtras(extras);
        }
        activity.startActivityForResult(intent, requestCode);
    }
}
