/*
 * Binds, and later clears, the five views of MeetSingInAdapter.ViewHolder, tvOk among them.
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

public class MeetSingInAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MeetSingInAdapter.ViewHolder target;

  @UiThread
  public MeetSingInAdapter$ViewHolder_ViewBinding(MeetSingInAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each of the five lookups throws, naming its field, if item_meet_sign lacks the id or the
    // view has another type.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'tvOk'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeetSingInAdapter.ViewHolder target = this.target;
    // unbind can be used only once: after target is null, a further call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field releases the holder's hold on the row views.
    target.civHead = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvStatus = null;
    target.tvOk = null;
  }
}
