/*
 * Connects WebViewActivity to its layout. It stores the title, setting and web views in the
 * activity's fields and sends clicks on tv_setting and iv_back to the activity's onClick. The two
 * click views are also kept in this object's own fields, so unbind can detach their listeners
 * after clearing the activity's fields.
 */
package com.sg.dalsaro.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  private View tvSettingView;

  private View ivBackView;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // tv_setting is looked up once and used both as a field and as a click source. The text names
    // both uses in any missing-view error.
    view = Utils.findRequiredView(source, R.id.tv_setting, "field 'tvSetting' and method 'onClick'");
    target.tvSetting = Utils.castView(view, R.id.tv_setting, "field 'tvSetting'", TextView.class);
    tvSettingView = view;
    // Butter Knife's debouncing listener ignores further clicks until the main thread has run its
    // posted reset, so a fast double tap on the toggle calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    // iv_back has no field in the activity. Only its view is kept here so its listener can be
    // removed later.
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
    WebViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvSetting = null;
    target.webView = null;

    // Removing the listeners stops these views from keeping references back to the unbound
    // activity.
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
