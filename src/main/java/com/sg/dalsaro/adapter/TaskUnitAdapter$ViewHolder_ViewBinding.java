/*
 * Connects a TaskUnitAdapter.ViewHolder to its row. The constructor stores the CheckedTextView
 * found under ct_single in the holder's ctSingle field. unbind sets that field back to null and
 * throws if it is called a second time.
 */
package com.sg.dalsaro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class TaskUnitAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskUnitAdapter.ViewHolder target;

  @UiThread
  public TaskUnitAdapter$ViewHolder_ViewBinding(TaskUnitAdapter.ViewHolder target, View source) {
    this.target = target;

    // If the layout lacks ct_single, or that view is not a CheckedTextView, the lookup fails.
    target.ctSingle = Utils.findRequiredViewAsType(source, R.id.ct_single, "field 'ctSingle'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskUnitAdapter.ViewHolder target = this.target;
    // The null check is what makes a repeated unbind an error rather than a harmless no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctSingle = null;
  }
}
