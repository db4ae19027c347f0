/*
 * Binds a PersonalListFragment's views to its fields: the date icon, time text, circular head
 * image, name, three stat text views, list and refresh layout. Date-icon clicks go to its
 * no-argument onClick. unbind may run once; it clears all nine fields and the listener.
 */
package com.sg.dalsaro.ui.home.wdjf;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sg.dalsaro.R;
import com.sg.dalsaro.widget.CircleImageView;

public class PersonalListFragment_ViewBinding implements Unbinder {
  private PersonalListFragment target;

  private View ivDateView;

  @UiThread
  public PersonalListFragment_ViewBinding(final PersonalListFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the ivDate field and its click handler; castView throws if the view
    // is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_date, "field 'ivDate' and method 'onClick'");
    target.ivDate = Utils.castView(view, R.id.iv_date, "field 'ivDate'", ImageView.class);
    ivDateView = view;
    // Debouncing drops further clicks until the main thread has handled the current one, so a
    // quick double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // The view at civ_head must be the app's CircleImageView; any other view type at that id
    // throws.
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZb = Utils.findRequiredViewAsType(source, R.id.tv_zb, "field 'tvZb'", TextView.class);
    target.tvZjf = Utils.findRequiredViewAsType(source, R.id.tv_zjf, "field 'tvZjf'", TextView.class);
    target.tvPm = Utils.findRequiredViewAsType(source, R.id.tv_pm, "field 'tvPm'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalListFragment target = this.target;
    // A repeated unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivDate = null;
    target.tvTime = null;
    target.civHead = null;
    target.tvName = null;
    target.tvZb = null;
    target.tvZjf = null;
    target.tvPm = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    // Removing the listener stops the icon from referencing the fragment through the anonymous
    // class.
    ivDateView.setOnClickListener(null);
    ivDateView = null;
  }
}
