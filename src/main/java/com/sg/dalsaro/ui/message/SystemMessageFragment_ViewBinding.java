/*
 * Binds SystemMessageFragment's RecyclerView, SmartRefreshLayout and search box, and makes a tap
 * on the search box call the fragment's argument-free onClick. The search box is both a field and
 * a click source, so one lookup feeds both roles. The raw view is kept so unbind can remove its
 * listener.
 */
package com.sg.dalsaro.ui.message;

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

public class SystemMessageFragment_ViewBinding implements Unbinder {
  private SystemMessageFragment target;

  private View edSearchView;

  @UiThread
  public SystemMessageFragment_ViewBinding(final SystemMessageFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // One lookup serves both the field and the handler; castView then checks that the view is an
    // EditText.
    view = Utils.findRequiredView(source, R.id.ed_search, "field 'edSearch' and method 'onClick'");
    target.edSearch = Utils.castView(view, R.id.ed_search, "field 'edSearch'", EditText.class);
    edSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No view is passed because the handler takes none; only the search box reaches it.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemMessageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.edSearch = null;

    edSearchView.setOnClickListener(null);
    edSearchView = null;
  }
}
