/*
 * Binds PartyExamResultActivity to its layout. The title, an ArcProgress and four text views for
 * the exam title, tvJf, time and ranking go into activity fields. The back and view-answers views
 * forward clicks to the activity's onClick(View). If the view with the myProgress id is not an
 * ArcProgress, the typed lookup throws and binding fails.
 */
package com.sg.dalsaro.ui.home.xxdk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.czp.library.ArcProgress;
import com.sg.dalsaro.R;

public class PartyExamResultActivity_ViewBinding implements Unbinder {
  private PartyExamResultActivity target;

  private View ivBackView;

  private View rtvViewAnswersView;

  @UiThread
  public PartyExamResultActivity_ViewBinding(PartyExamResultActivity target) {
    // Uses the decor view of the activity's window as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyExamResultActivity_ViewBinding(final PartyExamResultActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.myProgress = Utils.findRequiredViewAsType(source, R.id.myProgress, "field 'myProgress'", ArcProgress.class);
    target.tvExamTitle = Utils.findRequiredViewAsType(source, R.id.tv_examTitle, "field 'tvExamTitle'", TextView.class);
    target.tvJf = Utils.findRequiredViewAsType(source, R.id.tv_jf, "field 'tvJf'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
    // The back view is only a click target, so it is kept here solely to detach its listener
    // later.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The view-answers control is only a click target; the activity gets the click, not a
    // reference to the view.
    view = Utils.findRequiredView(source, R.id.rtv_view_answers, "method 'onClick'");
    rtvViewAnswersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyExamResultActivity target = this.target;
    // Throws if bindings were already cleared, since the first unbind() nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.myProgress = null;
    target.tvExamTitle = null;
    target.tvJf = null;
    target.tvTime = null;
    target.tvRanking = null;

    // Both listeners are detached so the anonymous listeners no longer hold the activity through
    // these views.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    rtvViewAnswersView.setOnClickListener(null);
    rtvViewAnswersView = null;
  }
}
