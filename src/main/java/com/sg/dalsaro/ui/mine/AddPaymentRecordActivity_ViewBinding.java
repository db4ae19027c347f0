/*
 * Binds AddPaymentRecordActivity's title, etTitle text, image RecyclerView and remark field.
 * Clicks on etTitle, back and submit go to onViewClicked with the tapped view, so it can branch on
 * the view's id. Lookups run in order and the first missing id throws. unbind nulls the four
 * fields and removes the three listeners.
 */
package com.sg.dalsaro.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class AddPaymentRecordActivity_ViewBinding implements Unbinder {
  private AddPaymentRecordActivity target;

  private View etTitleView;

  private View ivBackView;

  private View llSubmitView;

  @UiThread
  public AddPaymentRecordActivity_ViewBinding(AddPaymentRecordActivity target) {
    // Uses the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPaymentRecordActivity_ViewBinding(final AddPaymentRecordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.et_title, "field 'etTitle' and method 'onViewClicked'");
    // etTitle is typed as a TextView; an EditText in the layout still passes the cast because
    // EditText extends TextView.
    target.etTitle = Utils.castView(view, R.id.et_title, "field 'etTitle'", TextView.class);
    etTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // rvImags and etRemark get no listener, so unbind only nulls them.
    target.rvImags = Utils.findRequiredViewAsType(source, R.id.rv_imags, "field 'rvImags'", RecyclerView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The submit view is stored only so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.ll_submit, "method 'onViewClicked'");
    llSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AddPaymentRecordActivity target = this.target;
    // Nulling target on the next line makes any second call throw here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etTitle = null;
    target.rvImags = null;
    target.etRemark = null;

    etTitleView.setOnClickListener(null);
    etTitleView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    llSubmitView.setOnClickListener(null);
    llSubmitView = null;
  }
}
