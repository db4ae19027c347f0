/*
 * Attaches debounced click listeners to four text views in a fragment's root view. All four send
 * their taps to the fragment's onViewClicked(View), which receives the tapped view. No view is
 * stored on the fragment, so the four views are held only in this object. unbind() uses them to
 * detach the listeners, and it throws if it is called twice.
 */
package com.sg.dalsaro.ui.home.dydt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class GroupWorkerFragment_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind() can detect a repeat call; no field of the fragment is written.
   */
  private GroupWorkerFragment target;

  private View tvGbgzView;

  private View tvRcgzView;

  private View tvOtherView;

  private View tvJcdjView;

  @UiThread
  public GroupWorkerFragment_ViewBinding(final GroupWorkerFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_gbgz, "method 'onViewClicked'");
    tvGbgzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The shared handler receives the tapped view and can branch on its id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rcgz, "method 'onViewClicked'");
    tvRcgzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_other, "method 'onViewClicked'");
    tvOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_jcdj, "method 'onViewClicked'");
    tvJcdjView = view;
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
    // Although no fragment fields need clearing, the target check still makes a second unbind()
    // throw.
    GroupWorkerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // The listeners are removed through the stored views, because this object holds the only
    // references to them.
    tvGbgzView.setOnClickListener(null);
    tvGbgzView = null;
    tvRcgzView.setOnClickListener(null);
    tvRcgzView = null;
    tvOtherView.setOnClickListener(null);
    tvOtherView = null;
    tvJcdjView.setOnClickListener(null);
    tvJcdjView = null;
  }
}
