/*
 * Finds the nine views of a dues-record row in a source view and stores them in a
 * PaymentRecordAdapter.ViewHolder: a CircleImageView head, a nested RecyclerView for pictures, and
 * seven text views. unbind clears them all.
 */
package com.sg.dalsaro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;
import com.sg.dalsaro.widget.CircleImageView;

public class PaymentRecordAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PaymentRecordAdapter.ViewHolder target;

  @UiThread
  public PaymentRecordAdapter$ViewHolder_ViewBinding(PaymentRecordAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is not of the class passed,
    // so the layout must hold all nine ids with matching types.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tvOrg'", TextView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    // rl_imgs has to be a RecyclerView, since the adapter gives it a grid layout manager and a
    // nested adapter.
    target.rlImgs = Utils.findRequiredViewAsType(source, R.id.rl_imgs, "field 'rlImgs'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentRecordAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a second unbind throw.
    this.target = null;

    target.civHead = null;
    target.tvName = null;
    target.tvOrg = null;
    target.tvMonth = null;
    target.tvRemark = null;
    target.rlImgs = null;
    target.tvTime = null;
    target.tvState = null;
    target.tvOk = null;
  }
}
