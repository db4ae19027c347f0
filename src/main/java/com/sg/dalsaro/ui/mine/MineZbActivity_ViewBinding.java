/*
 * Binds MineZbActivity's title, refresh layout and list fields to the views with matching ids, and
 * sends back-button clicks to onClick through a debounced listener. unbind clears all of them and
 * throws if it is called again.
 */
package com.sg.dalsaro.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sg.dalsaro.R;

public class MineZbActivity_ViewBinding implements Unbinder {
  private MineZbActivity target;

  private View ivBackView;

  @UiThread
  public MineZbActivity_ViewBinding(MineZbActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MineZbActivity_ViewBinding(final MineZbActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Each required lookup throws if the id is missing or the view has another class, so the
    // activity never gets a null field here.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    MineZbActivity target = this.target;
    // A second unbind fails here because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.refreshLayout = null;
    target.mRecyclerView = null;

    // Removing the listener releases the view's reference to the activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
