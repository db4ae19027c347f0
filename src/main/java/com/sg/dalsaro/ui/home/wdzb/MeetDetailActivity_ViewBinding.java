/*
 * Connects MeetDetailActivity to its layout. Seventeen views are found by id under a root view and
 * stored in the activity's fields. Five clickable views get debounced listeners that all call the
 * activity's single onClick, which switches on the view id. Any required id that is missing stops
 * construction. unbind clears the fields and listeners and may run only once.
 */
package com.sg.dalsaro.ui.home.wdzb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class MeetDetailActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, and the null check there uses it to catch a second call.
   */
  private MeetDetailActivity target;

  /**
   * Listener views are kept so that unbind can detach them.
   */
  private View tvAttendView;

  private View tvLeaveView;

  private View tvSignView;

  private View tvCancelView;

  /**
   * iv_back is bound only as a click target, so this is its only reference here.
   */
  private View ivBackView;

  @UiThread
  public MeetDetailActivity_ViewBinding(MeetDetailActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeetDetailActivity_ViewBinding(final MeetDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with its quoted description if the id is absent or the view has a
    // different type.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSignTime = Utils.findRequiredViewAsType(source, R.id.tv_sign_time, "field 'tvSignTime'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvRequest = Utils.findRequiredViewAsType(source, R.id.tv_request, "field 'tvRequest'", TextView.class);
    target.llAction = Utils.findRequiredViewAsType(source, R.id.ll_action, "field 'llAction'", LinearLayout.class);
    // Found once and used twice: cast into tvAttend for the activity's visibility changes, and
    // given a click listener.
    view = Utils.findRequiredView(source, R.id.tv_attend, "field 'tvAttend' and method 'onClick'");
    target.tvAttend = Utils.castView(view, R.id.tv_attend, "field 'tvAttend'", TextView.class);
    tvAttendView = view;
    // Debouncing drops repeat taps that arrive before the listener re-arms, which limits duplicate
    // attend requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_leave, "field 'tvLeave' and method 'onClick'");
    target.tvLeave = Utils.castView(view, R.id.tv_leave, "field 'tvLeave'", TextView.class);
    tvLeaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'onClick'");
    target.tvSign = Utils.castView(view, R.id.tv_sign, "field 'tvSign'", TextView.class);
    tvSignView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onClick'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    tvCancelView = view;
    // Cancel routes to onClick like the other action buttons. There it goes through the detail
    // presenter.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    MeetDetailActivity target = this.target;
    // A second unbind throws here rather than clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the views be released even while the activity object remains.
    target.tvTitle = null;
    target.tvTheme = null;
    target.tvStatus = null;
    target.tvType = null;
    target.tvDate = null;
    target.tvTime = null;
    target.tvSignTime = null;
    target.tvAddress = null;
    target.tvContent = null;
    target.tvRequest = null;
    target.llAction = null;
    target.tvAttend = null;
    target.tvLeave = null;
    target.tvSign = null;
    target.tvCancel = null;
    target.tabLayout = null;
    target.vp = null;

    // The listeners hold the activity, so they are detached as well.
    tvAttendView.setOnClickListener(null);
    tvAttendView = null;
    tvLeaveView.setOnClickListener(null);
    tvLeaveView = null;
    tvSignView.setOnClickListener(null);
    tvSignView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
