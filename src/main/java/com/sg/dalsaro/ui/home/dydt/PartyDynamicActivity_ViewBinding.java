/*
 * Binds the activity's title, segment tab strip and view pager from its view tree. Debounced taps
 * on the back image call the activity's no-argument onViewClicked(). The back image is held only
 * in this object so unbind() can take its listener off. unbind() clears the three fields and the
 * listener, and it refuses a second call.
 */
package com.sg.dalsaro.ui.home.dydt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SegmentTabLayout;
import com.sg.dalsaro.R;

public class PartyDynamicActivity_ViewBinding implements Unbinder {
  private PartyDynamicActivity target;

  private View ivBackView;

  @UiThread
  public PartyDynamicActivity_ViewBinding(PartyDynamicActivity target) {
    // Searches from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyDynamicActivity_ViewBinding(final PartyDynamicActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The tab strip here is a SegmentTabLayout, and lookup throws if the view under this id is of
    // another type.
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SegmentTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // This is the only view routed to onViewClicked, so the handler takes no argument.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyDynamicActivity target = this.target;
    // The target has already been cleared on a repeat call, so the call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.stl = null;
    target.vpContent = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
