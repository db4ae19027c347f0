/*
 * Binds the address-editing screen. The title and the content box are stored on the activity, the
 * setting and location texts are stored and made clickable, and the back icon is only made
 * clickable. All three listeners call onClick with the tapped view, so the activity must branch on
 * its id. unbind clears the four fields and the three listeners and may run only once.
 */
package com.sg.dalsaro.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class UpdataAddresActivity_ViewBinding implements Unbinder {
  private UpdataAddresActivity target;

  private View tvSettingView;

  private View tvSzdView;

  private View ivBackView;

  @UiThread
  public UpdataAddresActivity_ViewBinding(UpdataAddresActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdataAddresActivity_ViewBinding(final UpdataAddresActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // A view that is both a field and a click target is looked up once and then cast for the
    // field; castView throws if tv_setting is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    // Kept here because unbind nulls the activity's field before it removes this listener.
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_szd, "field 'tvSzd' and method 'onClick'");
    target.tvSzd = Utils.castView(view, R.id.tv_szd, "field 'tvSzd'", TextView.class);
    tvSzdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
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
    UpdataAddresActivity target = this.target;
    // The first unbind sets target to null, so a second call finds it null here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSetting = null;
    target.tvSzd = null;
    target.etContent = null;

    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    tvSzdView.setOnClickListener(null);
    tvSzdView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
