/*
 * Binds, and later clears, the single tvComment field of DynamicCommentAdapter.ViewHolder.
 */
package com.sg.dalsaro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class DynamicCommentAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DynamicCommentAdapter.ViewHolder target;

  @UiThread
  public DynamicCommentAdapter$ViewHolder_ViewBinding(DynamicCommentAdapter.ViewHolder target, View source) {
    this.target = target;

    // Throws, naming tvComment, if tv_comment is absent or is not a TextView.
    target.tvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment, "field 'tvComment'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DynamicCommentAdapter.ViewHolder target = this.target;
    // unbind may run only once; a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvComment = null;
  }
}
