/*
 * Wires a PartyDynamicFragment to its layout. The constructor looks up the recycler, the refresh
 * layout, the search box and the iv_fbdt image by id and stores them in the fragment's fields. It
 * then routes clicks on iv_fbdt and iv_search to the fragment's onClick(View). unbind may run
 * once, after the constructor; it clears those fields and detaches both listeners.
 */
package com.sg.dalsaro.ui.home.dydt;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sg.dalsaro.R;

public class PartyDynamicFragment_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null value afterwards marks the binding as released.
   */
  private PartyDynamicFragment target;

  /**
   * Kept so unbind can detach the listener; the fragment's own ivfbdt field is nulled separately.
   */
  private View ivfbdtView;

  private View ivSearchView;

  @UiThread
  public PartyDynamicFragment_ViewBinding(final PartyDynamicFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    // One lookup serves both the field and the click handler; castView then checks the type and
    // throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_fbdt, "field 'ivfbdt' and method 'onClick'");
    target.ivfbdt = Utils.castView(view, R.id.iv_fbdt, "field 'ivfbdt'", ImageView.class);
    ivfbdtView = view;
    // Debouncing drops further clicks until the main thread has handled the current one, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // iv_search has no field on the fragment, so only the reference kept here can later remove its
    // listener.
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
    PartyDynamicFragment target = this.target;
    // A second unbind fails here because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.edSearch = null;
    target.ivfbdt = null;

    // Removing the listeners breaks the reference from each view to the fragment through the
    // anonymous listener classes.
    ivfbdtView.setOnClickListener(null);
    ivfbdtView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
