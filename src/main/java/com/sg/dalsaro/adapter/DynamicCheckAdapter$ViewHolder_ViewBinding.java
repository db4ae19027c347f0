/*
 * Connects a DynamicCheckAdapter.ViewHolder to its row: the constructor finds thirteen views by id
 * in source and stores them in the holder, and unbind clears them again. The holder's constructor
 * reaches this class through ButterKnife.bind.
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

public class DynamicCheckAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DynamicCheckAdapter.ViewHolder target;

  @UiThread
  public DynamicCheckAdapter$ViewHolder_ViewBinding(DynamicCheckAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row or the view is not of the named class,
    // so the layout must hold every one of these views with matching types.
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
    // rlvComment is looked up under R.id.ll_pl, and the view with that id must be a RecyclerView.
    target.rlvComment = Utils.findRequiredViewAsType(source, R.id.ll_pl, "field 'rlvComment'", RecyclerView.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    // vd uses findRequiredView, which checks only that the view exists and keeps it as a plain
    // View with no cast.
    target.vd = Utils.findRequiredView(source, R.id.v_d, "field 'vd'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Taking and nulling target before the field loop makes a repeated unbind throw "Bindings
    // already cleared." and leaves the holder with no references to the row's views.
    DynamicCheckAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
