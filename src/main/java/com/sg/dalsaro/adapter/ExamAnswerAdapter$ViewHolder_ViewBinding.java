/*
 * Attaches the CheckedTextView with id ct_single to an ExamAnswerAdapter.ViewHolder, throwing if
 * the row lacks it or it has another type; unbind nulls it, and a second unbind throws
 * IllegalStateException.
 */
package com.sg.dalsaro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckedTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class ExamAnswerAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ExamAnswerAdapter.ViewHolder target;

  @UiThread
  public ExamAnswerAdapter$ViewHolder_ViewBinding(ExamAnswerAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ctSingle = Utils.findRequiredViewAsType(source, R.id.ct_single, "field 'ctSingle'", CheckedTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExamAnswerAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctSingle = null;
  }
}
