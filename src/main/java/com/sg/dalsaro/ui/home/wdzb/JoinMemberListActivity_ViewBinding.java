/*
 * Wires JoinMemberListActivity to its layout. Each view is found by id under a root view and
 * stored in the activity's fields. The three clickable views get debounced listeners that all
 * forward to the activity's single onClick, which tells them apart by view id. unbind reverses
 * both steps. The binding must be created after the layout is set, because the lookups need the
 * views to exist.
 */
package com.sg.dalsaro.ui.home.wdzb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sg.dalsaro.R;

public class JoinMemberListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also marks that unbind has already run.
   */
  private JoinMemberListActivity target;

  /**
   * Click views are kept here so unbind can detach their listeners. iv_back and iv_search have no
   * activity field, so these are the only references to them.
   */
  private View tvSettingView;

  private View ivBackView;

  private View ivSearchView;

  @UiThread
  public JoinMemberListActivity_ViewBinding(JoinMemberListActivity target) {
    // Searches the whole window from the decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JoinMemberListActivity_ViewBinding(final JoinMemberListActivity target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the id is missing or the view has another type. The description string
    // names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPartyTitle = Utils.findRequiredViewAsType(source, R.id.tv_party_title, "field 'tvPartyTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    // Debounced, so a burst of taps reaches the activity's onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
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
    JoinMemberListActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvPartyTitle = null;
    target.tvSetting = null;
    target.edSearch = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;

    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
