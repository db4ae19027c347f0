/*
 * Finds the title, time and amount text views of a points-detail row in a source view, stores them
 * in a MineInteragDetailAdapter.ViewHolder, and nulls them in unbind.
 */
package com.sg.dalsaro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class MineInteragDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineInteragDetailAdapter.ViewHolder target;

  @UiThread
  public MineInteragDetailAdapter$ViewHolder_ViewBinding(MineInteragDetailAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each of the three lookups throws if its id is absent from source or the view is not a
    // TextView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'tvAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineInteragDetailAdapter.ViewHolder target = this.target;
    // Because target is nulled here, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvTime = null;
    target.tvAmount = null;
  }
}
