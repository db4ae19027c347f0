/*
 * Finds a party-organisation row's name text view and arrow image in a source view, stores them in
 * a PartyArchivesAdapter.ViewHolder, and clears them in unbind.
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

public class PartyArchivesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartyArchivesAdapter.ViewHolder target;

  @UiThread
  public PartyArchivesAdapter$ViewHolder_ViewBinding(PartyArchivesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is not of the requested
    // type, TextView or ImageView.
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.iv_go, "field 'ivGo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyArchivesAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrgName = null;
    target.ivGo = null;
  }
}
