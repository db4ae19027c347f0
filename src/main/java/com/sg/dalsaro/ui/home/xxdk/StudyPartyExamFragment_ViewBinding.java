/*
 * Binds four views of a StudyPartyExamFragment from its inflated layout and clears them again; the
 * stored target also marks whether the bindings are still live.
 */
package com.sg.dalsaro.ui.home.xxdk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class StudyPartyExamFragment_ViewBinding implements Unbinder {
  private StudyPartyExamFragment target;

  @UiThread
  public StudyPartyExamFragment_ViewBinding(StudyPartyExamFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class, and the
    // quoted field name appears in that error message.
    target.tvExamType = Utils.findRequiredViewAsType(source, R.id.tv_examType, "field 'tvExamType'", TextView.class);
    target.tvExamDes = Utils.findRequiredViewAsType(source, R.id.tv_examDes, "field 'tvExamDes'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tvAnswerDescri = Utils.findRequiredViewAsType(source, R.id.tv_answer_descri, "field 'tvAnswerDescri'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StudyPartyExamFragment target = this.target;
    // A second unbind fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExamType = null;
    target.tvExamDes = null;
    target.rvData = null;
    target.tvAnswerDescri = null;
  }
}
