/*
 * Wires HomeFragment to its layout. The task-manage row, banner, news list and marquee are stored
 * in the fragment's fields. Ten clickable views send their clicks to onViewClicked: the task,
 * score, study, party dynamic, branch, party manage, big data, news, more and theme education
 * entries. Each clickable view is also held here so unbind can remove its listener after clearing
 * the four fragment fields. Every listener is debounced, so a fast double tap on an entry triggers
 * one call.
 */
package com.sg.dalsaro.ui.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;
import com.sg.dalsaro.widget.DalsaRoListView;
import com.sunfusheng.marqueeview.MarqueeView;
import com.youth.banner.Banner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private HomeFragment target;

  private View llTaskManagerView;

  private View llScoreManageView;

  private View llStudyManageView;

  private View llPartyDynamicView;

  private View llMyBranchView;

  private View llMePartyManageView;

  private View llBigDataView;

  private View llNewsView;

  private View tvMoreView;

  private View llThemeEduView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // ll_task_manage is both a field and a click source, and the description names both uses in
    // any missing-view error.
    view = Utils.findRequiredView(source, R.id.ll_task_manage, "field 'llTaskManager' and method 'onViewClicked'");
    target.llTaskManager = Utils.castView(view, R.id.ll_task_manage, "field 'llTaskManager'", LinearLayout.class);
    llTaskManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three are fields only, with no listener. Each lookup throws if the id is absent or the
    // view has another type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.lvZxyw = Utils.findRequiredViewAsType(source, R.id.lv_zxyw, "field 'lvZxyw'", DalsaRoListView.class);
    target.marqueeView = Utils.findRequiredViewAsType(source, R.id.marqueeView, "field 'marqueeView'", MarqueeView.class);
    // From here on, each view is only a click source with no fragment field. All of them share
    // onViewClicked, which receives the view and must tell the entries apart by id.
    view = Utils.findRequiredView(source, R.id.ll_score_manage, "method 'onViewClicked'");
    llScoreManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_study_manage, "method 'onViewClicked'");
    llStudyManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_party_dynamic, "method 'onViewClicked'");
    llPartyDynamicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_branch, "method 'onViewClicked'");
    llMyBranchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_me_party_manage, "method 'onViewClicked'");
    llMePartyManageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_big_data, "method 'onViewClicked'");
    llBigDataView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_news, "method 'onViewClicked'");
    llNewsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "method 'onViewClicked'");
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_theme_edu, "method 'onViewClicked'");
    llThemeEduView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // Throws on a second unbind, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llTaskManager = null;
    target.banner = null;
    target.lvZxyw = null;
    target.marqueeView = null;

    // Each stored view loses its listener, so none of them keeps a reference to the fragment
    // through it.
    llTaskManagerView.setOnClickListener(null);
    llTaskManagerView = null;
    llScoreManageView.setOnClickListener(null);
    llScoreManageView = null;
    llStudyManageView.setOnClickListener(null);
    llStudyManageView = null;
    llPartyDynamicView.setOnClickListener(null);
    llPartyDynamicView = null;
    llMyBranchView.setOnClickListener(null);
    llMyBranchView = null;
    llMePartyManageView.setOnClickListener(null);
    llMePartyManageView = null;
    llBigDataView.setOnClickListener(null);
    llBigDataView = null;
    llNewsView.setOnClickListener(null);
    llNewsView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    llThemeEduView.setOnClickListener(null);
    llThemeEduView = null;
  }
}
