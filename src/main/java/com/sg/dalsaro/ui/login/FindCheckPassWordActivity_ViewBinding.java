/*
 * Connects a FindCheckPassWordActivity to its layout. It stores the title and the phone and card
 * number inputs in the activity's fields and sends taps on the back and submit-check buttons to
 * the activity's onClick, which tells them apart by view id. unbind clears the fields and removes
 * both listeners, and may run only once.
 */
package com.sg.dalsaro.ui.login;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class FindCheckPassWordActivity_ViewBinding implements Unbinder {
  private FindCheckPassWordActivity target;

  private View ivBackView;

  private View btSubmitCheckView;

  @UiThread
  public FindCheckPassWordActivity_ViewBinding(FindCheckPassWordActivity target) {
    // Uses the window's decor view as the root to search, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FindCheckPassWordActivity_ViewBinding(final FindCheckPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A missing id or a view that is not an EditText fails here with an exception naming the
    // field.
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCardNum = Utils.findRequiredViewAsType(source, R.id.et_card_num, "field 'etCardNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The submit button shares onClick with the back button and goes through the same debouncing
    // listener, so a quick second tap can be dropped.
    view = Utils.findRequiredView(source, R.id.bt_submit_check, "method 'onClick'");
    btSubmitCheckView = view;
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
    FindCheckPassWordActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etPhone = null;
    target.etCardNum = null;

    // Both stored views lose their listeners here.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btSubmitCheckView.setOnClickListener(null);
    btSubmitCheckView = null;
  }
}
