/*
 * Binds DynamicModifyActivity's title, its title and content inputs with their count labels, and
 * the image list. Clicks from llScPic, tvChoose, back and submit go to one onClick that receives
 * the view. llScPic and tvChoose are both fields and click sources, so each takes a single lookup
 * followed by castView. unbind nulls all eight fields and detaches all four listeners.
 */
package com.sg.dalsaro.ui.mine;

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

public class DynamicModifyActivity_ViewBinding implements Unbinder {
  private DynamicModifyActivity target;

  private View llScPicView;

  private View tvChooseView;

  private View ivBackView;

  private View llSubmitView;

  @UiThread
  public DynamicModifyActivity_ViewBinding(DynamicModifyActivity target) {
    // The decor view is searched, so the content layout must be in place first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DynamicModifyActivity_ViewBinding(final DynamicModifyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // etTitle and etContent are bound as EditText next to their count labels, but no text listener
    // is attached here.
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.tvTitleCount = Utils.findRequiredViewAsType(source, R.id.tv_title_count, "field 'tvTitleCount'", TextView.class);
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
    target.tvContentCount = Utils.findRequiredViewAsType(source, R.id.tv_content_count, "field 'tvContentCount'", TextView.class);
    target.rvImags = Utils.findRequiredViewAsType(source, R.id.rv_imags, "field 'rvImags'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_sc_pic, "field 'llScPic' and method 'onClick'");
    // The view found once above is cast to LinearLayout; a different widget type under this id
    // throws.
    target.llScPic = Utils.castView(view, R.id.ll_sc_pic, "field 'llScPic'", LinearLayout.class);
    llScPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onClick'");
    // Same single-lookup pattern as llScPic, checked as a TextView.
    target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", TextView.class);
    tvChooseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Back and submit are click-only, so only their raw views are kept.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_submit, "method 'onClick'");
    llSubmitView = view;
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
    DynamicModifyActivity target = this.target;
    // Only the first call passes this check, because target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etTitle = null;
    target.tvTitleCount = null;
    target.etContent = null;
    target.tvContentCount = null;
    target.rvImags = null;
    target.llScPic = null;
    target.tvChoose = null;

    // Each of the four listeners is removed before its reference is dropped, so the views stop
    // pointing at the activity.
    llScPicView.setOnClickListener(null);
    llScPicView = null;
    tvChooseView.setOnClickListener(null);
    tvChooseView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSubmitView.setOnClickListener(null);
    llSubmitView = null;
  }
}
