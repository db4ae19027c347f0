/*
 * Wires a BranchListAdapter.ViewHolder to its row: the constructor looks up six views by id in
 * source and assigns them to the holder's fields, and unbind releases them again.
 */
package com.sg.dalsaro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class BranchListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private BranchListAdapter.ViewHolder target;

  @UiThread
  public BranchListAdapter$ViewHolder_ViewBinding(BranchListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent from the row or the view is not of the
    // given class; the quoted field name goes into that error message.
    target.tvPm = Utils.findRequiredViewAsType(source, R.id.tv_pm, "field 'tvPm'", TextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'tvZw'", TextView.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    target.ivPm = Utils.findRequiredViewAsType(source, R.id.iv_pm, "field 'ivPm'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking and nulling target first makes a second unbind fail with IllegalStateException
    // instead of clearing the fields twice.
    BranchListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPm = null;
    target.civHead = null;
    target.tvName = null;
    target.tvZw = null;
    target.tvJf = null;
    target.ivPm = null;
  }
}
