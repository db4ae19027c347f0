/*
 * Links a MineDynamicStateAdapter.ViewHolder to its row view. The constructor finds each of the
 * thirteen views by id and assigns it to the matching holder field. unbind nulls those fields and
 * drops the target, so the holder no longer keeps the views.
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

public class MineDynamicStateAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MineDynamicStateAdapter.ViewHolder target;

  @UiThread
  public MineDynamicStateAdapter$ViewHolder_ViewBinding(MineDynamicStateAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each typed lookup is required, so a view that is missing from the layout or of another class
    // fails here with the quoted field description.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZb = Utils.findRequiredViewAsType(source, R.id.tv_zb, "field 'tvZb'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlImgs = Utils.findRequiredViewAsType(source, R.id.rl_imgs, "field 'rlImgs'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.ivPl = Utils.findRequiredViewAsType(source, R.id.iv_pl, "field 'ivPl'", ImageView.class);
    target.ivDz = Utils.findRequiredViewAsType(source, R.id.iv_dz, "field 'ivDz'", ImageView.class);
    target.tvDzContent = Utils.findRequiredViewAsType(source, R.id.tv_dz_content, "field 'tvDzContent'", TextView.class);
    // The comment-list field is filled from the ll_pl id, so the view with that id must be a
    // RecyclerView.
    target.rlvComment = Utils.findRequiredViewAsType(source, R.id.ll_pl, "field 'rlvComment'", RecyclerView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    // The divider is fetched as a plain View, so any view class is accepted for v_d.
    target.vd = Utils.findRequiredView(source, R.id.v_d, "field 'vd'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MineDynamicStateAdapter.ViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the views be released while the holder object stays alive.
    target.civHead = null;
    target.tvStatus = null;
    target.tvName = null;
    target.tvZb = null;
    target.tvContent = null;
    target.rlImgs = null;
    target.tvTime = null;
    target.ivPl = null;
    target.ivDz = null;
    target.tvDzContent = null;
    target.rlvComment = null;
    target.llShow = null;
    target.vd = null;
  }
}
