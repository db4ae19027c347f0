/*
 * Fills, and later clears, the four TextView fields of AreadyExamAdapter.ViewHolder from a row
 * view.
 */
package com.sg.dalsaro.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class AreadyExamAdapter$ViewHolder_ViewBinding implements Unbinder {
  private AreadyExamAdapter.ViewHolder target;

  @UiThread
  public AreadyExamAdapter$ViewHolder_ViewBinding(AreadyExamAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view; if the view is missing or of
    // another type, ButterKnife throws and names the field in the message.
    target.tvExamName = Utils.findRequiredViewAsType(source, R.id.tv_exam_name, "field 'tvExamName'", TextView.class);
    target.tvExamTime = Utils.findRequiredViewAsType(source, R.id.tv_exam_time, "field 'tvExamTime'", TextView.class);
    target.tvExamInfo = Utils.findRequiredViewAsType(source, R.id.tv_exam_info, "field 'tvExamInfo'", TextView.class);
    target.tvExamResult = Utils.findRequiredViewAsType(source, R.id.tv_exam_result, "field 'tvExamResult'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreadyExamAdapter.ViewHolder target = this.target;
    // unbind works only once: a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder release the row's views.
    target.tvExamName = null;
    target.tvExamTime = null;
    target.tvExamInfo = null;
    target.tvExamResult = null;
  }
}
