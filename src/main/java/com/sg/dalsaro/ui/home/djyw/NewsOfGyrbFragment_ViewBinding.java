/*
 * Binds NewsOfGyrbFragment's search box, list and refresh layout into its fields, and sends clicks
 * on btn_search to the fragment's onClick. That onClick takes no arguments. unbind clears the
 * three fields, detaches the button's listener, and can run only once.
 */
package com.sg.dalsaro.ui.home.djyw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sg.dalsaro.R;

public class NewsOfGyrbFragment_ViewBinding implements Unbinder {
  private NewsOfGyrbFragment target;

  private View btnSearchView;

  @UiThread
  public NewsOfGyrbFragment_ViewBinding(final NewsOfGyrbFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another type, naming the field in
    // the error.
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search, "method 'onClick'");
    btnSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, so the fragment's handler serves this one button.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsOfGyrbFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSearch = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    // Removing the listener keeps the button from calling into the fragment after unbind.
    btnSearchView.setOnClickListener(null);
    btnSearchView = null;
  }
}
