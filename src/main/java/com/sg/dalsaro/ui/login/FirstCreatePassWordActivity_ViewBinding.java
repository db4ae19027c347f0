/*
 * Stores FirstCreatePassWordActivity's title and two password fields, and sends clicks on the back
 * and submit views to its onClick, which branches on the view id. Each id must be present in the
 * layout, or binding throws at once. unbind may run only once and clears both the fields and the
 * listeners.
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

public class FirstCreatePassWordActivity_ViewBinding implements Unbinder {
  private FirstCreatePassWordActivity target;

  private View ivBackView;

  private View btSubmitPasswordView;

  @UiThread
  public FirstCreatePassWordActivity_ViewBinding(FirstCreatePassWordActivity target) {
    // Searches the window's decor view, so it must run after setContentView has placed the layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstCreatePassWordActivity_ViewBinding(final FirstCreatePassWordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etAffirmPassword = Utils.findRequiredViewAsType(source, R.id.et_affirm_password, "field 'etAffirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // DebouncingOnClickListener filters a tap that follows another too quickly, which guards
    // submit against a double send.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_submit_password, "method 'onClick'");
    btSubmitPasswordView = view;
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
    FirstCreatePassWordActivity target = this.target;
    // Nulling target on the next line makes a second unbind throw instead of nulling the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etNewPassword = null;
    target.etAffirmPassword = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
    btSubmitPasswordView.setOnClickListener(null);
    btSubmitPasswordView = null;
  }
}
