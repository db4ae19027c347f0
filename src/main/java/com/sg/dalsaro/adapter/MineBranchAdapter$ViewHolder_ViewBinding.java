/*
 * Looks up the five text views of a branch-meeting row in a source view and stores them in a
 * MineBranchAdapter.ViewHolder, then nulls them again in unbind. The constructor must run before
 * the holder's fields are read, and unbind may run only once per binding.
 */
package com.sg.dalsaro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class MineBranchAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineBranchAdapter.ViewHolder target;

  @UiThread
  public MineBranchAdapter$ViewHolder_ViewBinding(MineBranchAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing from source or the view is not a
    // TextView, and puts the quoted field name in the message; the same holds for the four lookups
    // below.
    target.tvTheme = Utils.findRequiredViewAsType(source, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MineBranchAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTheme = null;
    target.tvType = null;
    target.tvDate = null;
    target.tvAddress = null;
    target.tvStatus = null;
  }
}
