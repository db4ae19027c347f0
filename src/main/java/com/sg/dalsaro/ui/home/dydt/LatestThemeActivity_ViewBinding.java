/*
 * Binds the activity's title, list and refresh layout from its view tree, and sends debounced taps
 * on the back image to the activity's no-argument onViewClicked(). The field names differ from the
 * layout ids: rlvData comes from recyclerView and smartRefreshLayout from refreshLayout. The back
 * image is kept only here so its listener can be removed. unbind() nulls the three fields and
 * detaches that listener, and a second call throws.
 */
package com.sg.dalsaro.ui.home.dydt;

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

public class LatestThemeActivity_ViewBinding implements Unbinder {
  private LatestThemeActivity target;

  private View ivBackView;

  @UiThread
  public LatestThemeActivity_ViewBinding(LatestThemeActivity target) {
    // Uses the decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LatestThemeActivity_ViewBinding(final LatestThemeActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The id is recyclerView even though the field is named rlvData; renaming either side requires
    // changing this lookup.
    target.rlvData = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'rlvData'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked takes no view, which is fine because only one view calls it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LatestThemeActivity target = this.target;
    // A second unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.rlvData = null;
    target.smartRefreshLayout = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
