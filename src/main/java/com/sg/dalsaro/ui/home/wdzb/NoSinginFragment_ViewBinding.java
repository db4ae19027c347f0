/*
 * Binds NoSinginFragment's list and refresh fields to views in a given root, and clears them on
 * unbind; this is the null the fragment's callbacks guard against.
 */
package com.sg.dalsaro.ui.home.wdzb;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sg.dalsaro.R;

public class NoSinginFragment_ViewBinding implements Unbinder {
  private NoSinginFragment target;

  @UiThread
  public NoSinginFragment_ViewBinding(NoSinginFragment target, View source) {
    this.target = target;

    // Throws when the id is missing or the view is not a RecyclerView, naming the field in the
    // message.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srf, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NoSinginFragment target = this.target;
    // A repeat unbind throws here, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvList = null;
    target.refreshLayout = null;
  }
}
