/*
 * Binds SplashActivity's splash ImageView into its actSplash field. The one-argument constructor
 * searches the window's decor view, and unbind clears the field and may run only once.
 */
package com.sg.dalsaro.ui;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;

public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    // Throws if act_splash is missing or is not an ImageView, and the quoted field name appears in
    // the message.
    target.actSplash = Utils.findRequiredViewAsType(source, R.id.act_splash, "field 'actSplash'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // Stops a repeated unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actSplash = null;
  }
}
