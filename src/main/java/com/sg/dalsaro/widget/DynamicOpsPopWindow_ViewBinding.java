/*
 * Connects a DynamicOpsPopWindow to its content view. It stores the like and comment labels in the
 * window's fields and sends clicks on both the comment row and the like row to the same
 * onViewClicked method. unbind nulls the labels, detaches both listeners, and throws if it is
 * called again.
 */
package com.sg.dalsaro.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class DynamicOpsPopWindow_ViewBinding implements Unbinder {
  private DynamicOpsPopWindow target;

  private View llCommentView;

  private View llLikeView;

  @UiThread
  public DynamicOpsPopWindow_ViewBinding(final DynamicOpsPopWindow target, View source) {
    this.target = target;

    View view;
    // The like and comment fields are the TextViews, while the clickable areas are the ll_like and
    // ll_comment containers.
    target.like = Utils.findRequiredViewAsType(source, R.id.like, "field 'like'", TextView.class);
    target.comment = Utils.findRequiredViewAsType(source, R.id.comment, "field 'comment'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_comment, "method 'onViewClicked'");
    llCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both rows share one handler, which tells them apart by the clicked view p0.
        target.onViewClicked(p0);
      }
    });
    // view is reused for the second lookup. Each row is therefore kept in its own field so unbind
    // can reach both.
    view = Utils.findRequiredView(source, R.id.ll_like, "method 'onViewClicked'");
    llLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicOpsPopWindow target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.like = null;
    target.comment = null;

    // Each listener is removed before its field is nulled.
    llCommentView.setOnClickListener(null);
    llCommentView = null;
    llLikeView.setOnClickListener(null);
    llLikeView = null;
  }
}
