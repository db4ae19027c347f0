/*
 * Connects a TaskFeedbackAdapter row holder to its four TextViews: task name, unit, content and
 * time. unbind clears them, and it can run only once per instance.
 */
package com.sg.dalsaro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class TaskFeedbackAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskFeedbackAdapter.ViewHolder target;

  @UiThread
  public TaskFeedbackAdapter$ViewHolder_ViewBinding(TaskFeedbackAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row view or the view is not a TextView. The
    // quoted field name appears in the error.
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFeedbackAdapter.ViewHolder target = this.target;
    // A repeated unbind throws here, since target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTaskName = null;
    target.tvUnit = null;
    target.tvContent = null;
    target.tvTime = null;
  }
}
