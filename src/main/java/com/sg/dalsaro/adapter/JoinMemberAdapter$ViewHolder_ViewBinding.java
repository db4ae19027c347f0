/*
 * Attaches a JoinMemberAdapter.ViewHolder to its row. The constructor fetches the avatar, name,
 * post text and checkbox by id into the holder's fields, and unbind clears them and drops the
 * target.
 */
package com.sg.dalsaro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;
import com.sg.dalsaro.widget.CircleImageView;

public class JoinMemberAdapter$ViewHolder_ViewBinding implements Unbinder {
  private JoinMemberAdapter.ViewHolder target;

  @UiThread
  public JoinMemberAdapter$ViewHolder_ViewBinding(JoinMemberAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup is required and typed, so a view that is missing or of another class fails here
    // with the quoted field name.
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZw = Utils.findRequiredViewAsType(source, R.id.tv_zw, "field 'tvZw'", TextView.class);
    target.tvChoosePhone = Utils.findRequiredViewAsType(source, R.id.tv_choose_phone, "field 'tvChoosePhone'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JoinMemberAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIcon = null;
    target.tvName = null;
    target.tvZw = null;
    target.tvChoosePhone = null;
  }
}
