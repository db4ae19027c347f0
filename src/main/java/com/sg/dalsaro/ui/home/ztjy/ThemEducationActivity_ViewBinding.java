/*
 * Connects a ThemEducationActivity to its layout. It stores the title, the list with id rlv_data
 * and the refresh layout with id sfr in the activity's fields. Taps on the back button and on the
 * ll_zxzt and ll_lxyz views all go to the activity's single onClick. unbind clears those fields
 * and removes the three listeners, and may be called only once.
 */
package com.sg.dalsaro.ui.home.ztjy;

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

public class ThemEducationActivity_ViewBinding implements Unbinder {
  private ThemEducationActivity target;

  private View ivBackView;

  private View llZxztView;

  private View llLxyzView;

  @UiThread
  public ThemEducationActivity_ViewBinding(ThemEducationActivity target) {
    // Uses the window's decor view as the root to search, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemEducationActivity_ViewBinding(final ThemEducationActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rlvData = Utils.findRequiredViewAsType(source, R.id.rlv_data, "field 'rlvData'", RecyclerView.class);
    // The refresh layout field is bound to id sfr, and a layout without that id makes this throw.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.sfr, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // All three clickable views share one onClick, so that method must tell them apart by the view
    // it receives.
    view = Utils.findRequiredView(source, R.id.ll_zxzt, "method 'onClick'");
    llZxztView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_lxyz, "method 'onClick'");
    llLxyzView = view;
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
    ThemEducationActivity target = this.target;
    // target is nulled on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlvData = null;
    target.smartRefreshLayout = null;

    // Each listener is removed from the view stored at bind time before the reference is dropped.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llZxztView.setOnClickListener(null);
    llZxztView = null;
    llLxyzView.setOnClickListener(null);
    llLxyzView = null;
  }
}
