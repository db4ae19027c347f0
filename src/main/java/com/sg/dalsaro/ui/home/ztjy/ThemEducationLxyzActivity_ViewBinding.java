/*
 * Connects a ThemEducationLxyzActivity to its layout. It stores the title, the refresh layout with
 * id srf and the list with id rv_data in the activity's fields. Taps on the back button and on the
 * ll_xxjh and ll_xxdz views are sent to the activity's one onClick. unbind clears the fields and
 * detaches all three listeners, and throws if repeated.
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

public class ThemEducationLxyzActivity_ViewBinding implements Unbinder {
  private ThemEducationLxyzActivity target;

  private View ivBackView;

  private View llXxjhView;

  private View llXxdzView;

  @UiThread
  public ThemEducationLxyzActivity_ViewBinding(ThemEducationLxyzActivity target) {
    // Searches from the window's decor view, so the activity's content must be set beforehand.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemEducationLxyzActivity_ViewBinding(final ThemEducationLxyzActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Bound to id srf here, and the layout must contain it or the lookup throws with the field
    // named.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srf, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Shares the same onClick as the back button, so the activity distinguishes taps by view id.
    view = Utils.findRequiredView(source, R.id.ll_xxjh, "method 'onClick'");
    llXxjhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xxdz, "method 'onClick'");
    llXxdzView = view;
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
    ThemEducationLxyzActivity target = this.target;
    // The first unbind nulls target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.smartRefreshLayout = null;
    target.rvData = null;

    // Listeners are removed from the stored views so they no longer call into the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llXxjhView.setOnClickListener(null);
    llXxjhView = null;
    llXxdzView.setOnClickListener(null);
    llXxdzView = null;
  }
}
