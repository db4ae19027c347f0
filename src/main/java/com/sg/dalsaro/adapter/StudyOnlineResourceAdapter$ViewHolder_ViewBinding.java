/*
 * Finds a course-category cell's icon image and name text in a source view, stores them in a
 * StudyOnlineResourceAdapter.ViewHolder, and clears them in unbind.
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

public class StudyOnlineResourceAdapter$ViewHolder_ViewBinding implements Unbinder {
  private StudyOnlineResourceAdapter.ViewHolder target;

  @UiThread
  public StudyOnlineResourceAdapter$ViewHolder_ViewBinding(StudyOnlineResourceAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing from source or the view is not the requested
    // ImageView or TextView.
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyOnlineResourceAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so another unbind throws.
    this.target = null;

    target.ivIcon = null;
    target.tvName = null;
  }
}
