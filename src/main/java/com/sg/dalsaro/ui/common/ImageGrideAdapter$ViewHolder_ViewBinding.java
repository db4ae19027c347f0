/*
 * Connects an ImageGrideAdapter cell holder to its picture and delete ImageViews, and clears both
 * in unbind, which can run only once.
 */
package com.sg.dalsaro.ui.common;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class ImageGrideAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImageGrideAdapter.ViewHolder target;

  @UiThread
  public ImageGrideAdapter$ViewHolder_ViewBinding(ImageGrideAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the cell view or is not an ImageView.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_del, "field 'ivDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageGrideAdapter.ViewHolder target = this.target;
    // A second unbind throws here because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
    target.ivDel = null;
  }
}
