/*
 * Fills, and later clears, the ImageView and the three TextViews of AreadyFindAdapter.ViewHolder
 * from a row view.
 */
package com.sg.dalsaro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class AreadyFindAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AreadyFindAdapter.ViewHolder target;

  @UiThread
  public AreadyFindAdapter$ViewHolder_ViewBinding(AreadyFindAdapter.ViewHolder target, View source) {
    this.target = target;

    // tvIcon is looked up as an ImageView; a missing view or a different type makes ButterKnife
    // throw, with the field name in the message.
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", ImageView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.tvData = Utils.findRequiredViewAsType(source, R.id.tv_data, "field 'tvData'", TextView.class);
    target.tvReadNumber = Utils.findRequiredViewAsType(source, R.id.tv_read_number, "field 'tvReadNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreadyFindAdapter.ViewHolder target = this.target;
    // A second unbind call throws IllegalStateException because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the row's views.
    target.tvIcon = null;
    target.tvContent = null;
    target.tvData = null;
    target.tvReadNumber = null;
  }
}
