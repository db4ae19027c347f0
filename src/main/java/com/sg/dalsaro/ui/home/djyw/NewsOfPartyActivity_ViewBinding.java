/*
 * Looks up the title text, back image, sliding tab strip and view pager in a view tree and stores
 * them in the activity's fields. Debounced taps on the back image go to the activity's no-argument
 * onClick(). The constructor must run after the layout exists, because each lookup throws when its
 * id is absent. unbind() clears the fields and the back listener, and only one unbind() call is
 * allowed.
 */
package com.sg.dalsaro.ui.home.djyw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.sg.dalsaro.R;

public class NewsOfPartyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(), and unbind() checks it to refuse a second call.
   */
  private NewsOfPartyActivity target;

  /**
   * Held here so unbind() can remove the listener from the same view it was attached to.
   */
  private View ivBackView;

  @UiThread
  public NewsOfPartyActivity_ViewBinding(NewsOfPartyActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewsOfPartyActivity_ViewBinding(final NewsOfPartyActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // The debouncing listener drops a repeat tap that arrives before it re-enables itself, so one
    // quick double tap runs onClick() once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.vpContent = Utils.findRequiredViewAsType(source, R.id.vp_content, "field 'vpContent'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsOfPartyActivity target = this.target;
    // A second unbind() fails loudly instead of clearing fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.ivBack = null;
    target.stl = null;
    target.vpContent = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
