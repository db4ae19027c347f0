/*
 * Connects a TaskAttachAdapter.ViewHolder to its row view. The constructor fills the holder's two
 * TextView fields from the source view. unbind sets them back to null and can run only once.
 */
package com.sg.dalsaro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class TaskAttachAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskAttachAdapter.ViewHolder target;

  @UiThread
  public TaskAttachAdapter$ViewHolder_ViewBinding(TaskAttachAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view is not a TextView, so the row
    // layout must hold both ids.
    target.tvDownloadAttach = Utils.findRequiredViewAsType(source, R.id.tv_download_attach, "field 'tvDownloadAttach'", TextView.class);
    target.tvAttachName = Utils.findRequiredViewAsType(source, R.id.tv_attach_name, "field 'tvAttachName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskAttachAdapter.ViewHolder target = this.target;
    // The target is cleared only after this check, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDownloadAttach = null;
    target.tvAttachName = null;
  }
}
