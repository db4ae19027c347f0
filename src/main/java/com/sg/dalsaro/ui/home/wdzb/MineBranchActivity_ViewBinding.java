/*
 * Connects MineBranchActivity to its layout. The title, refresh layout, list and ll_fbhy are found
 * by id and stored on the activity. ll_fbhy, iv_back and ll_lshy get debounced listeners that all
 * forward to the activity's onClick. unbind undoes both and throws if it is called twice.
 */
package com.sg.dalsaro.ui.home.wdzb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sg.dalsaro.R;

public class MineBranchActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a repeated call is caught.
   */
  private MineBranchActivity target;

  private View llFbhyView;

  private View ivBackView;

  private View llLshyView;

  @UiThread
  public MineBranchActivity_ViewBinding(MineBranchActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineBranchActivity_ViewBinding(final MineBranchActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // ll_fbhy is both a field and a click target, so one lookup serves both.
    view = Utils.findRequiredView(source, R.id.ll_fbhy, "field 'llFbhy' and method 'onClick'");
    target.llFbhy = Utils.castView(view, R.id.ll_fbhy, "field 'llFbhy'", LinearLayout.class);
    llFbhyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // ll_lshy, like iv_back, is bound only for clicks and has no activity field.
    view = Utils.findRequiredView(source, R.id.ll_lshy, "method 'onClick'");
    llLshyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBranchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;
    target.llFbhy = null;

    // Detaching the listeners drops their reference to the activity.
    llFbhyView.setOnClickListener(null);
    llFbhyView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llLshyView.setOnClickListener(null);
    llLshyView = null;
  }
}
