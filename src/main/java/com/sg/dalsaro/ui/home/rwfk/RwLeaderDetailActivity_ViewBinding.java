/*
 * Connects a RwLeaderDetailActivity to its layout. The constructor looks up each view by id,
 * stores it in the activity's fields, and routes clicks on the clickable views to the activity's
 * single onClick(View); unbind reverses all of this. Views with click listeners are also kept in
 * private fields here, so unbind can still detach their listeners after clearing the activity's
 * fields. unbind may be called once after construction, and a second call throws.
 */
package com.sg.dalsaro.ui.home.rwfk;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class RwLeaderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private RwLeaderDetailActivity target;

  private View tvRwJsView;

  private View tvRwXfView;

  private View tvRwFkView;

  private View tvJssjView;

  private View tvDowloadView;

  private View ivBackView;

  @UiThread
  public RwLeaderDetailActivity_ViewBinding(RwLeaderDetailActivity target) {
    // For an activity the lookup root is the window's decor view, which holds the content set by
    // setContentView, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RwLeaderDetailActivity_ViewBinding(final RwLeaderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRwName = Utils.findRequiredViewAsType(source, R.id.tv_rw_name, "field 'tvRwName'", TextView.class);
    target.tvRwContent = Utils.findRequiredViewAsType(source, R.id.tv_rw_content, "field 'tvRwContent'", TextView.class);
    target.tvTaskTitle = Utils.findRequiredViewAsType(source, R.id.tv_task_title, "field 'tvTaskTitle'", TextView.class);
    target.tvTaskDate = Utils.findRequiredViewAsType(source, R.id.tv_task_date, "field 'tvTaskDate'", TextView.class);
    target.tvJjcd = Utils.findRequiredViewAsType(source, R.id.tv_jjcd, "field 'tvJjcd'", TextView.class);
    target.tvStartTime = Utils.findRequiredViewAsType(source, R.id.tv_start_time, "field 'tvStartTime'", TextView.class);
    target.tvStopTime = Utils.findRequiredViewAsType(source, R.id.tv_stop_time, "field 'tvStopTime'", TextView.class);
    target.tvCreateDw = Utils.findRequiredViewAsType(source, R.id.tv_create_dw, "field 'tvCreateDw'", TextView.class);
    target.tvRwFj = Utils.findRequiredViewAsType(source, R.id.tv_rw_fj, "field 'tvRwFj'", TextView.class);
    // The activity field is typed EditText, so tv_rw_jh must be an EditText in the layout, unlike
    // the TextView lookups above.
    target.tvRwJh = Utils.findRequiredViewAsType(source, R.id.tv_rw_jh, "field 'tvRwJh'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_rw_js, "field 'tvRwJs' and method 'onClick'");
    target.tvRwJs = Utils.castView(view, R.id.tv_rw_js, "field 'tvRwJs'", TextView.class);
    tvRwJsView = view;
    // A debouncing listener drops a second click that arrives before the first is handled, then
    // passes the clicked view to onClick, so the activity tells the buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rw_xf, "field 'tvRwXf' and method 'onClick'");
    target.tvRwXf = Utils.castView(view, R.id.tv_rw_xf, "field 'tvRwXf'", TextView.class);
    tvRwXfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_rw_fk, "field 'tvRwFk' and method 'onClick'");
    target.tvRwFk = Utils.castView(view, R.id.tv_rw_fk, "field 'tvRwFk'", TextView.class);
    tvRwFkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The RecyclerView is bound from id rl_unit, so here the field name and the id name differ.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.rl_unit, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_jssj, "field 'tvJssj' and method 'onClick'");
    target.tvJssj = Utils.castView(view, R.id.tv_jssj, "field 'tvJssj'", TextView.class);
    tvJssjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tvDowload' and method 'onClick'");
    target.tvDowload = Utils.castView(view, R.id.tv_download, "field 'tvDowload'", TextView.class);
    tvDowloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llTaskFile = Utils.findRequiredViewAsType(source, R.id.ll_task_file, "field 'llTaskFile'", LinearLayout.class);
    // The back button is wired only to onClick and gets no activity field, so unbind clears its
    // listener but sets no field for it.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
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
    RwLeaderDetailActivity target = this.target;
    // A second unbind finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvRwName = null;
    target.tvRwContent = null;
    target.tvTaskTitle = null;
    target.tvTaskDate = null;
    target.tvJjcd = null;
    target.tvStartTime = null;
    target.tvStopTime = null;
    target.tvCreateDw = null;
    target.tvRwFj = null;
    target.tvRwJh = null;
    target.tvRwJs = null;
    target.tvRwXf = null;
    target.tvRwFk = null;
    target.recyclerView = null;
    target.tvJssj = null;
    target.tvDowload = null;
    target.llTaskFile = null;

    // Each listener holds the activity through its doClick body, so removing them lets the views
    // stop referring to it.
    tvRwJsView.setOnClickListener(null);
    tvRwJsView = null;
    tvRwXfView.setOnClickListener(null);
    tvRwXfView = null;
    tvRwFkView.setOnClickListener(null);
    tvRwFkView = null;
    tvJssjView.setOnClickListener(null);
    tvJssjView = null;
    tvDowloadView.setOnClickListener(null);
    tvDowloadView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
