/*
 * Keeps a process-wide list of open activities, which activities add and remove themselves from,
 * so finishAllActivity can close them all at once.
 */
package com.velroro;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * 界面栈管理
 */
public class AppManager {

    private static final AppManager instance = new AppManager();

    /**
     * Allows duplicates if an activity is added twice, and remove drops one occurrence at a time.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getAppManager() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /**
     * Finishes every open activity; calling it again finds the list empty.
     */
    public void finishAllActivity() {
        // The loop runs over a copy so that the list may change during it, for example through
        // removeActivity, without breaking the iteration.
        for (Activity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
        activities.clear();
    }
}
