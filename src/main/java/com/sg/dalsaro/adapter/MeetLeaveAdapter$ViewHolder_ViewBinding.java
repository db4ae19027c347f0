/*
 * Binds, and later clears, the four views of MeetLeaveAdapter.ViewHolder, including tvReason for
 * the absence type.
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

public class MeetLeaveAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetLeaveAdapter.ViewHolder target;

  @UiThread
  public MeetLeaveAdapter$ViewHolder_ViewBinding(MeetLeaveAdapter.ViewHolder target, View source) {
    this.target = target;

    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrg = Utils.findRequiredViewAsType(source, R.id.tv_org, "field 'tvOrg'", TextView.class);
    // Each lookup throws with the field name if item_meet_leave lacks its id or the view has
    // another type.
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetLeaveAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the holder's references to the row views.
    target.civHead = null;
    target.tvName = null;
    target.tvOrg = null;
    target.tvReason = null;
  }
}
