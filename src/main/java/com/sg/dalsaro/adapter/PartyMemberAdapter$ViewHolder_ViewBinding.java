/*
 * Looks up the four row views of a PartyMemberAdapter.ViewHolder by id and assigns them to its
 * fields, then clears them on unbind. A missing id, or a view of the wrong class, makes the
 * constructor throw with the field's name. unbind nulls target before the fields, so a second call
 * throws IllegalStateException.
 */
package com.sg.dalsaro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;
import com.sg.dalsaro.widget.CircleImageView;

public class PartyMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PartyMemberAdapter.ViewHolder target;

  @UiThread
  public PartyMemberAdapter$ViewHolder_ViewBinding(PartyMemberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // tvIcon is cast to CircleImageView, so the layout view with this id must be that class.
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'tvZw'", TextView.class);
    target.tvCallPhone = Utils.findRequiredViewAsType(source, R.id.tv_call_phone, "field 'tvCallPhone'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyMemberAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIcon = null;
    target.tvName = null;
    target.tvZw = null;
    target.tvCallPhone = null;
  }
}
