/*
 * Fills the activity's title, list, refresh layout and search box fields from its view tree. The
 * back and search images both feed one onClick(View) method that receives the tapped view. The two
 * images are held only in this object, so unbind() can take their listeners off later. unbind()
 * nulls the four activity fields, detaches both listeners and throws if it runs a second time.
 */
package com.sg.dalsaro.ui.home.djyw;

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

public class NewsOfPartyMoreActivity_ViewBinding implements Unbinder {
  private NewsOfPartyMoreActivity target;

  private View ivBackView;

  private View ivSearchView;

  @UiThread
  public NewsOfPartyMoreActivity_ViewBinding(NewsOfPartyMoreActivity target) {
    // The decor view is the search root, so setContentView must have been called before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsOfPartyMoreActivity_ViewBinding(final NewsOfPartyMoreActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    // The local view variable is reused for each clickable view, and the field copy keeps each
    // reference after the variable is overwritten.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view so the activity can tell back from search by its id.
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
    NewsOfPartyMoreActivity target = this.target;
    // Prevents a second unbind() from clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;
    target.edSearch = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
