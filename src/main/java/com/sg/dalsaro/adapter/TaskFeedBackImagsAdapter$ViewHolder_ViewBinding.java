/*
 * Connects a TaskFeedBackImagsAdapter.ViewHolder to its row. The constructor stores the ImageView
 * found under iv_img in the holder's IvImg field. unbind sets that field back to null, and only
 * the first call succeeds.
 */
package com.sg.dalsaro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class TaskFeedBackImagsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskFeedBackImagsAdapter.ViewHolder target;

  @UiThread
  public TaskFeedBackImagsAdapter$ViewHolder_ViewBinding(TaskFeedBackImagsAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.IvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'IvImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskFeedBackImagsAdapter.ViewHolder target = this.target;
    // Once target is null, any later unbind throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.IvImg = null;
  }
}
