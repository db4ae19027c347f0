/*
 * Shows tasks waiting to be accepted with TaskAdapter's rows and binding, adding only a
 * constructor that passes the context up.
 */
package com.sg.dalsaro.adapter;

import android.content.Context;

/**
 * 任务消息：待接收的任务，行与我的任务相同
 */
public class TaskMessageAdapter extends TaskAdapter {

    public TaskMessageAdapter(Context context) {
        super(context);
    }
}
