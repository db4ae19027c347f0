/*
 * Binds MineIntegralActivity's title, tvZjf and tvByjf labels, clickable tvTime, list and refresh
 * layout. Taps on tvTime, back and tvRules go to one onClick with the tapped view. tvTime is the
 * only view that is both a field and a click source. unbind nulls six fields and removes three
 * listeners.
 */
package com.sg.dalsaro.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sg.dalsaro.R;

public class MineIntegralActivity_ViewBinding implements Unbinder {
  private MineIntegralActivity target;

  private View tvTimeView;

  private View ivBackView;

  private View tvRulesView;

  @UiThread
  public MineIntegralActivity_ViewBinding(MineIntegralActivity target) {
    // The decor view is the search root, so setContentView must come first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineIntegralActivity_ViewBinding(final MineIntegralActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvZjf = Utils.findRequiredViewAsType(source, R.id.tv_zjf, "field 'tvZjf'", TextView.class);
    target.tvByjf = Utils.findRequiredViewAsType(source, R.id.tv_byjf, "field 'tvByjf'", TextView.class);
    // One lookup gives tvTime both roles; castView then checks that it is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onClick'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and refresh layout are bound between listeners, so a missing recyclerView id stops
    // binding before back and tvRules get their listeners.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // tvRules exists only as a click source and is stored solely for unbind.
    view = Utils.findRequiredView(source, R.id.tv_rules, "method 'onClick'");
    tvRulesView = view;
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
    MineIntegralActivity target = this.target;
    // Only the first call passes, since target is nulled right after.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvZjf = null;
    target.tvByjf = null;
    target.tvTime = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    // tvTime's listener is removed here even though its field was already nulled, because the
    // private copy still holds the view.
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvRulesView.setOnClickListener(null);
    tvRulesView = null;
  }
}
