/*
 * Binds MineFragment's CircleImageView head and four labels. Taps from eight rows go to one
 * onClick that receives the tapped view and must branch on its id. Only rlGRXX and rlWDJF are also
 * fragment fields; the other six are kept here only so unbind can detach them. Every id must be in
 * the layout, or binding stops at the first missing one.
 */
package com.sg.dalsaro.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;
import com.sg.dalsaro.widget.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
  private MineFragment target;

  private View rlGRXXView;

  private View rlWDJFView;

  private View rlAppView;

  private View rlWdzbView;

  private View rlWddtView;

  private View rlPaymentRecordsView;

  private View rlCollectView;

  private View rlSetView;

  @UiThread
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    View view;
    // These five are display-only fields with no listener.
    target.circleHead = Utils.findRequiredViewAsType(source, R.id.circle_head, "field 'circleHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPosition'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // rlGRXX is found once and then cast to RelativeLayout, so the same view serves both the field
    // and the listener.
    view = Utils.findRequiredView(source, R.id.rl_grxx, "field 'rlGRXX' and method 'onClick'");
    target.rlGRXX = Utils.castView(view, R.id.rl_grxx, "field 'rlGRXX'", RelativeLayout.class);
    rlGRXXView = view;
    // The listener forwards the tapped view unchanged, so onClick sees the rlGRXX view and can
    // switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wdjf, "field 'rlWDJF' and method 'onClick'");
    target.rlWDJF = Utils.castView(view, R.id.rl_wdjf, "field 'rlWDJF'", RelativeLayout.class);
    rlWDJFView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // From here on the rows are click-only; their ids must still exist, since findRequiredView
    // throws when one is missing.
    view = Utils.findRequiredView(source, R.id.rl_app, "method 'onClick'");
    rlAppView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wdzb, "method 'onClick'");
    rlWdzbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_wddt, "method 'onClick'");
    rlWddtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_payment_records, "method 'onClick'");
    rlPaymentRecordsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_collect, "method 'onClick'");
    rlCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // rl_set is the last row bound; adding a row means adding a field, a lookup here and a
    // matching clear step in unbind.
    view = Utils.findRequiredView(source, R.id.rl_set, "method 'onClick'");
    rlSetView = view;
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
    MineFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared here, so a second unbind throws at the check above instead of repeating
    // the work.
    this.target = null;

    target.circleHead = null;
    target.tvName = null;
    target.tvArea = null;
    target.tvPosition = null;
    target.tvTitle = null;
    // rlGRXX and rlWDJF are nulled as fields here and again as listener holders below, because
    // each has two references.
    target.rlGRXX = null;
    target.rlWDJF = null;

    // All eight listeners are removed, one per stored view, so none keeps the fragment reachable.
    rlGRXXView.setOnClickListener(null);
    rlGRXXView = null;
    rlWDJFView.setOnClickListener(null);
    rlWDJFView = null;
    rlAppView.setOnClickListener(null);
    rlAppView = null;
    rlWdzbView.setOnClickListener(null);
    rlWdzbView = null;
    rlWddtView.setOnClickListener(null);
    rlWddtView = null;
    rlPaymentRecordsView.setOnClickListener(null);
    rlPaymentRecordsView = null;
    rlCollectView.setOnClickListener(null);
    rlCollectView = null;
    rlSetView.setOnClickListener(null);
    rlSetView = null;
  }
}
