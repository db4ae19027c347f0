/*
 * Binds the org-name text, the checkbox and the arrow image of a PartySelectAdapter.ViewHolder to
 * their views by id, and clears them on unbind. A lookup throws if an id is missing or the view
 * has another class. unbind may run once, because a second call finds target null and throws.
 */
package com.sg.dalsaro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class PartySelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartySelectAdapter.ViewHolder target;

  @UiThread
  public PartySelectAdapter$ViewHolder_ViewBinding(PartySelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    target.cb = Utils.findRequiredViewAsType(source, R.id.cb, "field 'cb'", CheckBox.class);
    // ivGo is read from the id go, not from an id matching the field's name.
    target.ivGo = Utils.findRequiredViewAsType(source, R.id.go, "field 'ivGo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartySelectAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrgName = null;
    target.cb = null;
    target.ivGo = null;
  }
}
