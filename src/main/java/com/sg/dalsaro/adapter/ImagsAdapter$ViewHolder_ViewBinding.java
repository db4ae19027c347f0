/*
 * Connects an ImagsAdapter.ViewHolder to its row view. The constructor looks up the image view by
 * id and stores it in the holder, and unbind clears that field so the holder no longer holds the
 * view.
 */
package com.sg.dalsaro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class ImagsAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ImagsAdapter.ViewHolder target;

  @UiThread
  public ImagsAdapter$ViewHolder_ViewBinding(ImagsAdapter.ViewHolder target, View source) {
    this.target = target;

    target.IvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'IvImg'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImagsAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.IvImg = null;
  }
}
