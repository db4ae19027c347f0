/*
 * Wires each view field of a PartyDynamicAdapter.ViewHolder to its child in the item layout, and
 * clears those references again later. The constructor looks up every id in the source view and
 * stores the cast view into the holder. unbind drops the saved holder and nulls the same fields.
 * Construction comes first, and unbind may run only once.
 */
package com.sg.dalsaro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;
import com.sg.dalsaro.widget.CircleImageView;

public class PartyDynamicAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It becomes null once unbind has run, which is how a second
   * unbind call is detected.
   */
  private PartyDynamicAdapter.ViewHolder target;

  @UiThread
  public PartyDynamicAdapter$ViewHolder_ViewBinding(PartyDynamicAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is absent from source or the view is not of
    // the given class, so the layout and the field types must stay in step.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZb = Utils.findRequiredViewAsType(source, R.id.tv_zb, "field 'tvZb'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivPl = Utils.findRequiredViewAsType(source, R.id.iv_pl, "field 'ivPl'", ImageView.class);
    target.rlImgs = Utils.findRequiredViewAsType(source, R.id.rl_imgs, "field 'rlImgs'", RecyclerView.class);
    target.ivDz = Utils.findRequiredViewAsType(source, R.id.iv_dz, "field 'ivDz'", ImageView.class);
    target.tvDzContent = Utils.findRequiredViewAsType(source, R.id.tv_dz_content, "field 'tvDzContent'", TextView.class);
    target.rlvComment = Utils.findRequiredViewAsType(source, R.id.rlv_comment, "field 'rlvComment'", RecyclerView.class);
    // vd is looked up without a type check because the field is a plain View.
    target.vd = Utils.findRequiredView(source, R.id.v_d, "field 'vd'");
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyDynamicAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later unbind call hits the exception above.
    this.target = null;

    target.civHead = null;
    target.tvName = null;
    target.tvZb = null;
    target.tvContent = null;
    target.tvTime = null;
    target.ivPl = null;
    target.rlImgs = null;
    target.ivDz = null;
    target.tvDzContent = null;
    target.rlvComment = null;
    target.vd = null;
    target.llShow = null;
  }
}
