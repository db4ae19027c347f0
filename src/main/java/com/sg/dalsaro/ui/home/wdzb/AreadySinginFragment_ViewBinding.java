/*
 * Connects the list and refresh-layout fields of AreadySinginFragment to views found by id under
 * the source view, and sets them back to null on unbind.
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

public class AreadySinginFragment_ViewBinding implements Unbinder {
  private AreadySinginFragment target;

  @UiThread
  public AreadySinginFragment_ViewBinding(AreadySinginFragment target, View source) {
    this.target = target;

    // Fails if the id is missing or the view has another type, and names the field in the message.
    target.lvList = Utils.findRequiredViewAsType(source, R.id.lv_list, "field 'lvList'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srf, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AreadySinginFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, the fragment's view fields stay null until a new binding is made.
    target.lvList = null;
    target.refreshLayout = null;
  }
}
