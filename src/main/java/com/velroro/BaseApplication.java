/*
 * Stores the application Context in a static field when the application starts. getContext returns
 * null if it is called before onCreate has run.
 */
package com.velroro;

import android.app.Application;
import android.content.Context;

/**
 * 应用基类，保存应用级Context
 */
public class BaseApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
