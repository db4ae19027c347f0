/*
 * Binds the password-change screen. The title, the old, new and confirmation password boxes and
 * the submit button go into the activity's fields. The submit button and the back icon both call
 * the activity's onClick with the tapped view. unbind nulls the five fields, removes both
 * listeners and refuses a second call.
 */
package com.sg.dalsaro.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class UpdataPassWordActivity_ViewBinding implements Unbinder {
  private UpdataPassWordActivity target;

  private View btSubmitPasswordView;

  private View ivBackView;

  @UiThread
  public UpdataPassWordActivity_ViewBinding(UpdataPassWordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataPassWordActivity_ViewBinding(final UpdataPassWordActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etAffirmPassword = Utils.findRequiredViewAsType(source, R.id.et_affirm_password, "field 'etAffirmPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.bt_submit_password, "field 'btSubmitPassword' and method 'onClick'");
    // The submit button is needed both as a field and as a click source, so the one view that was
    // found is cast to Button for the field; castView throws if the layout uses another class.
    target.btSubmitPassword = Utils.castView(view, R.id.bt_submit_password, "field 'btSubmitPassword'", Button.class);
    // The binding keeps its own reference because unbind nulls the activity's field before it
    // removes the listener.
    btSubmitPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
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
    UpdataPassWordActivity target = this.target;
    // Throws if unbind has already run, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etAffirmPassword = null;
    target.btSubmitPassword = null;

    btSubmitPasswordView.setOnClickListener(null);
    btSubmitPasswordView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
