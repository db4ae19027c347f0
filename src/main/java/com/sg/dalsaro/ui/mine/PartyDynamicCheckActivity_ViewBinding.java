/*
 * Links PartyDynamicCheckActivity's nine display and input fields to the views with matching ids.
 * Clicks on back, pass and reject all go to the same onClick(View) method, which branches on the
 * view id. Each click view is stored so unbind can detach its listener, and unbind also nulls the
 * nine fields and throws on a second call.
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
import com.sg.dalsaro.widget.CircleImageView;

public class PartyDynamicCheckActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind clears it, and a second unbind detects the cleared value.
   */
  private PartyDynamicCheckActivity target;

  /**
   * The three click views are stored only so unbind can remove their listeners.
   */
  private View ivBackView;

  private View tvPassView;

  private View tvRejectView;

  @UiThread
  public PartyDynamicCheckActivity_ViewBinding(PartyDynamicCheckActivity target) {
    // Searches from the window's decor view, so it must run after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyDynamicCheckActivity_ViewBinding(final PartyDynamicCheckActivity target, View source) {
    this.target = target;

    View view;
    // Each typed lookup throws if the id is missing or the view is of another class, for example
    // if civ_head is not a CircleImageView.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZb = Utils.findRequiredViewAsType(source, R.id.tv_zb, "field 'tvZb'", TextView.class);
    target.tvDynamicTitle = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_title, "field 'tvDynamicTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlImgs = Utils.findRequiredViewAsType(source, R.id.rl_imgs, "field 'rlImgs'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.etOpinion = Utils.findRequiredViewAsType(source, R.id.et_opinion, "field 'etOpinion'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Debounced: a second tap handled in the same frame as an earlier debounced click is dropped,
    // but taps in later frames still go through.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view itself is passed so onClick can branch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pass, "method 'onClick'");
    tvPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Pass uses the same onClick(View) entry as back and reject.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reject, "method 'onClick'");
    tvRejectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Reject also reaches onClick(View), which sends status 3 for any id other than tv_pass.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyDynamicCheckActivity target = this.target;
    // A second unbind throws because target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the activity no longer refers to the views after unbinding.
    target.tvTitle = null;
    target.civHead = null;
    target.tvName = null;
    target.tvZb = null;
    target.tvDynamicTitle = null;
    target.tvContent = null;
    target.rlImgs = null;
    target.tvTime = null;
    target.etOpinion = null;

    // Each listener is removed before its field is cleared, since the listener captures the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvPassView.setOnClickListener(null);
    tvPassView = null;
    tvRejectView.setOnClickListener(null);
    tvRejectView = null;
  }
}
