/*
 * Binds and releases StudyOnlineClassFragment's single view field: the constructor looks up
 * R.id.rlv_data in the given root view as a RecyclerView and stores it in rlvData, and unbind
 * clears that field.
 */
package com.sg.dalsaro.ui.home.xxdk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class StudyOnlineClassFragment_ViewBinding implements Unbinder {
  private StudyOnlineClassFragment target;

  @UiThread
  public StudyOnlineClassFragment_ViewBinding(StudyOnlineClassFragment target, View source) {
    this.target = target;

    target.rlvData = Utils.findRequiredViewAsType(source, R.id.rlv_data, "field 'rlvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyOnlineClassFragment target = this.target;
    // Nulling target first makes any second unbind call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlvData = null;
  }
}
