/*
 * Connects a ThemeEducationXdgdzActivity to its layout. It stores the title, the list and the
 * refresh layout in the activity's fields and sends taps on the back button to the activity's
 * no-argument onClick. unbind clears those fields and detaches the listener, and throws if called
 * a second time.
 */
package com.sg.dalsaro.ui.home.ztjy;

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

public class ThemeEducationXdgdzActivity_ViewBinding implements Unbinder {
  private ThemeEducationXdgdzActivity target;

  private View ivBackView;

  @UiThread
  public ThemeEducationXdgdzActivity_ViewBinding(ThemeEducationXdgdzActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ThemeEducationXdgdzActivity_ViewBinding(final ThemeEducationXdgdzActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A missing id or a view of the wrong type fails here with an exception naming the field.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The tapped view is not passed on, since the activity's onClick takes no argument and
        // only one button is bound.
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ThemeEducationXdgdzActivity target = this.target;
    // target is nulled on the first call, so unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
