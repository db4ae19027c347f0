/*
 * Looks up the eight views RwFeedbackDetailActivity declares and assigns them to its fields:
 * title, task name and content, unit, finish content and time, and the image and attachment lists.
 * Back-button clicks go to its no-argument onClick, which finishes the activity. unbind reverses
 * this once, clearing every field and detaching the listener.
 */
package com.sg.dalsaro.ui.home.rwfk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class RwFeedbackDetailActivity_ViewBinding implements Unbinder {
  private RwFeedbackDetailActivity target;

  private View ivBackView;

  @UiThread
  public RwFeedbackDetailActivity_ViewBinding(RwFeedbackDetailActivity target) {
    // Uses the window's decor view as the search root, so setContentView has to have run first or
    // the lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RwFeedbackDetailActivity_ViewBinding(final RwFeedbackDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTaskName = Utils.findRequiredViewAsType(source, R.id.tv_task_name, "field 'tvTaskName'", TextView.class);
    target.tvTaskContent = Utils.findRequiredViewAsType(source, R.id.tv_task_content, "field 'tvTaskContent'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvFinishContent = Utils.findRequiredViewAsType(source, R.id.tv_finish_content, "field 'tvFinishContent'", TextView.class);
    target.tvFinishTime = Utils.findRequiredViewAsType(source, R.id.tv_finish_time, "field 'tvFinishTime'", TextView.class);
    target.rvImgs = Utils.findRequiredViewAsType(source, R.id.rv_imgs, "field 'rvImgs'", RecyclerView.class);
    target.rvAttach = Utils.findRequiredViewAsType(source, R.id.rv_attach, "field 'rvAttach'", RecyclerView.class);
    // iv_back is bound only for its click, so it gets no activity field; ivBackView keeps it for
    // unbind.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RwFeedbackDetailActivity target = this.target;
    // Calling unbind a second time throws here, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTaskName = null;
    target.tvTaskContent = null;
    target.tvUnit = null;
    target.tvFinishContent = null;
    target.tvFinishTime = null;
    target.rvImgs = null;
    target.rvAttach = null;

    // Dropping the listener stops the view from holding the activity through the anonymous class.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
