/*
 * Binds a fragment's list, refresh layout and search box from its root view into the fragment's
 * fields. Debounced taps on the search image are sent to the fragment's no-argument onClick(). The
 * image itself is kept only here, so the listener can be detached later. unbind() nulls the three
 * fields and the listener, and a second call throws.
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

public class NewsOfPartyShengWeiFragment_ViewBinding implements Unbinder {
  private NewsOfPartyShengWeiFragment target;

  private View ivSearchView;

  @UiThread
  public NewsOfPartyShengWeiFragment_ViewBinding(final NewsOfPartyShengWeiFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    // The search image is fetched only to hang the click listener on it.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsOfPartyShengWeiFragment target = this.target;
    // The target is nulled first, so this check makes any repeat unbind() throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.edSearch = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
