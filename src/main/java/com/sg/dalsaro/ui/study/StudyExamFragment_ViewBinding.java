/*
 * Connects a StudyExamFragment to its inflated layout. The constructor looks up the list, the
 * refresh layout and the search box by id and stores them in the fragment's fields. It also routes
 * clicks on the search icon to the fragment's no-argument onClick. unbind reverses all of this and
 * can be called only once.
 */
package com.sg.dalsaro.ui.study;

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

public class StudyExamFragment_ViewBinding implements Unbinder {
  private StudyExamFragment target;

  private View ivSearchView;

  @UiThread
  public StudyExamFragment_ViewBinding(final StudyExamFragment target, View source) {
    this.target = target;

    View view;
    target.lvList = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'lvList'", RecyclerView.class);
    target.srf = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'srf'", SmartRefreshLayout.class);
    target.edSearch = Utils.findRequiredViewAsType(source, R.id.ed_search, "field 'edSearch'", EditText.class);
    // The icon view is kept in ivSearchView so that unbind can later detach the listener.
    // findRequiredView fails at once if the layout has no iv_search.
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onClick'");
    ivSearchView = view;
    // The debouncing listener filters rapid repeated taps before calling doClick.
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
    StudyExamFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields are, so a second unbind reaches the null check above and
    // throws instead of running twice.
    this.target = null;

    target.lvList = null;
    target.srf = null;
    target.edSearch = null;

    ivSearchView.setOnClickListener(null);
    ivSearchView = null;
  }
}
