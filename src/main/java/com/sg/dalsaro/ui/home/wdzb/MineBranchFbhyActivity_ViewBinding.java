/*
 * Connects a MineBranchFbhyActivity to its layout. It looks up twelve views by id into the
 * activity's fields and attaches a debounced click listener to nine of them, all routed to the
 * activity's single onClick(View), which receives the clicked view. Seven of those clickable views
 * are also activity fields; the back and submit views are not. All nine are kept here so unbind()
 * can detach their listeners. Every lookup is required and fails if the id is absent, so binding
 * must happen after the layout is set, and unbind() reverses it exactly once.
 */
package com.sg.dalsaro.ui.home.wdzb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class MineBranchFbhyActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. It becomes null after unbind(), and that null is how a second unbind() is
   * detected.
   */
  private MineBranchFbhyActivity target;

  /**
   * Clickable views are held separately from the activity's fields so their listeners can still be
   * removed in unbind() after those fields are nulled.
   */
  private View tvTypeView;

  private View tvDateView;

  private View tvStartTimeView;

  private View tvEndTimeView;

  private View tvSignStartTimeView;

  private View tvSignEndTimeView;

  private View tvMemberView;

  private View ivBackView;

  private View tvSubmitView;

  @UiThread
  public MineBranchFbhyActivity_ViewBinding(MineBranchFbhyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineBranchFbhyActivity_ViewBinding(final MineBranchFbhyActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the activity field, stored
    // in a view field here, then given a listener.
    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etTheme = Utils.findRequiredViewAsType(source, R.id.et_theme, "field 'etTheme'", EditText.class);
    // The description string is what ButterKnife puts into the exception message when the id is
    // missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_type, "field 'tvType' and method 'onClick'");
    target.tvType = Utils.castView(view, R.id.tv_type, "field 'tvType'", TextView.class);
    tvTypeView = view;
    // DebouncingOnClickListener drops further clicks until the next main-thread frame, and that
    // gate is shared by all such listeners. A fast double tap, or taps on two bound views at once,
    // therefore reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onClick'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_start_time, "field 'tvStartTime' and method 'onClick'");
    target.tvStartTime = Utils.castView(view, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    tvStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_end_time, "field 'tvEndTime' and method 'onClick'");
    target.tvEndTime = Utils.castView(view, R.id.tv_end_time, "field 'tvEndTime'", TextView.class);
    tvEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_start_time, "field 'tvSignStartTime' and method 'onClick'");
    target.tvSignStartTime = Utils.castView(view, R.id.tv_sign_start_time, "field 'tvSignStartTime'", TextView.class);
    tvSignStartTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_end_time, "field 'tvSignEndTime' and method 'onClick'");
    target.tvSignEndTime = Utils.castView(view, R.id.tv_sign_end_time, "field 'tvSignEndTime'", TextView.class);
    tvSignEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The address field is read by the activity but gets no listener.
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_member, "field 'tvMember' and method 'onClick'");
    target.tvMember = Utils.castView(view, R.id.tv_member, "field 'tvMember'", TextView.class);
    tvMemberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.etRequest = Utils.findRequiredViewAsType(source, R.id.et_request, "field 'etRequest'", EditText.class);
    // The back view is only a click target; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_submit, "method 'onClick'");
    tvSubmitView = view;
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
    MineBranchFbhyActivity target = this.target;
    // The first call nulls target, so calling unbind() a second time throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views; any later use of them by
    // the activity hits a NullPointerException.
    target.tvTitle = null;
    target.etTheme = null;
    target.tvType = null;
    target.tvDate = null;
    target.tvStartTime = null;
    target.tvEndTime = null;
    target.tvSignStartTime = null;
    target.tvSignEndTime = null;
    target.etAddress = null;
    target.tvMember = null;
    target.etContent = null;
    target.etRequest = null;

    // Each listener is removed before its view reference is dropped, so the anonymous listener,
    // which captures the activity, no longer keeps it reachable through the view.
    tvTypeView.setOnClickListener(null);
    tvTypeView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    tvStartTimeView.setOnClickListener(null);
    tvStartTimeView = null;
    tvEndTimeView.setOnClickListener(null);
    tvEndTimeView = null;
    tvSignStartTimeView.setOnClickListener(null);
    tvSignStartTimeView = null;
    tvSignEndTimeView.setOnClickListener(null);
    tvSignEndTimeView = null;
    tvMemberView.setOnClickListener(null);
    tvMemberView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvSubmitView.setOnClickListener(null);
    tvSubmitView = null;
  }
}
