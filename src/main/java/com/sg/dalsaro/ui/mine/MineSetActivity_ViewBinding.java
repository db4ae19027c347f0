/*
 * Connects MineSetActivity to its layout with ButterKnife. The constructor looks up the title and
 * version text views and stores them in the activity, then attaches a debounced click listener to
 * each of five views and keeps each of those views in a field. unbind reverses that work and may
 * run only once per binding.
 */
package com.sg.dalsaro.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class MineSetActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private MineSetActivity target;

  /**
   * The click source views are kept only so unbind can detach their listeners.
   */
  private View ivBackView;

  private View rlXgmmView;

  private View rlXxtxView;

  private View tvLogoutView;

  private View rlXxtsView;

  @UiThread
  public MineSetActivity_ViewBinding(MineSetActivity target) {
    // This form searches the activity's whole window from its decor view, so it must run after the
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineSetActivity_ViewBinding(final MineSetActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    // A required lookup throws instead of returning null if the layout lacks iv_back, and the
    // message names both methods that depend on this view.
    view = Utils.findRequiredView(source, R.id.iv_back, "methods 'onClick' and 'onViewClicked'");
    ivBackView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier click from any such
    // listener is still being handled in the same frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The back view runs onClick first and then onViewClicked with the clicked view, so both
        // handlers see every back press, in that order.
        target.onClick();
        target.onViewClicked(p0);
      }
    });
    // The four other views all share onViewClicked, which has to tell them apart by the id of the
    // view it is given.
    view = Utils.findRequiredView(source, R.id.rl_xgmm, "method 'onViewClicked'");
    rlXgmmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xxtx, "method 'onViewClicked'");
    rlXxtxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_logout, "method 'onViewClicked'");
    tvLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_xxts, "method 'onViewClicked'");
    rlXxtsView = view;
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
    MineSetActivity target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvVersion = null;

    // Removing each listener stops the view from holding the anonymous listener, which captures
    // the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rlXgmmView.setOnClickListener(null);
    rlXgmmView = null;
    rlXxtxView.setOnClickListener(null);
    rlXxtxView = null;
    tvLogoutView.setOnClickListener(null);
    tvLogoutView = null;
    rlXxtsView.setOnClickListener(null);
    rlXxtsView = null;
  }
}
