/*
 * Binds PartyDynamicDetailActivity's fourteen view fields by id, and sends clicks on back, like,
 * comment, edit and delete to its single onClick(View), which tells them apart by id. The five
 * click views are kept in fields so unbind can remove their listeners. unbind also nulls the
 * fourteen fields and throws if the binding was already cleared.
 */
package com.sg.dalsaro.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.sg.dalsaro.R;
import com.sg.dalsaro.widget.CircleImageView;

public class PartyDynamicDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind clears it so a repeated unbind can be detected.
   */
  private PartyDynamicDetailActivity target;

  /**
   * The five click views are held only so unbind can detach their listeners.
   */
  private View ivBackView;

  private View tvLikeView;

  private View tvCommentView;

  private View tvEditView;

  private View tvDeleteView;

  @UiThread
  public PartyDynamicDetailActivity_ViewBinding(PartyDynamicDetailActivity target) {
    // Searches from the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PartyDynamicDetailActivity_ViewBinding(final PartyDynamicDetailActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if an id is missing or the view has another class, so every activity
    // field is non-null once the constructor returns.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvZb = Utils.findRequiredViewAsType(source, R.id.tv_zb, "field 'tvZb'", TextView.class);
    target.tvDynamicTitle = Utils.findRequiredViewAsType(source, R.id.tv_dynamic_title, "field 'tvDynamicTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.rlImgs = Utils.findRequiredViewAsType(source, R.id.rl_imgs, "field 'rlImgs'", RecyclerView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    // These three containers are bound even when the activity later hides them, so the layout must
    // still contain them.
    target.llOps = Utils.findRequiredViewAsType(source, R.id.ll_ops, "field 'llOps'", LinearLayout.class);
    target.llMine = Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    target.llShow = Utils.findRequiredViewAsType(source, R.id.ll_show, "field 'llShow'", LinearLayout.class);
    target.ivDz = Utils.findRequiredViewAsType(source, R.id.iv_dz, "field 'ivDz'", ImageView.class);
    target.tvDzContent = Utils.findRequiredViewAsType(source, R.id.tv_dz_content, "field 'tvDzContent'", TextView.class);
    target.rlvComment = Utils.findRequiredViewAsType(source, R.id.rlv_comment, "field 'rlvComment'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    // Debounced: while one debounced click is handled, another in the same frame from any bound
    // view is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The view is passed so onClick can switch on its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_like, "method 'onClick'");
    tvLikeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Like reaches the same onClick, where a repeat like by the same user is refused before
        // any request.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Comment opens the reply dialog through the shared onClick.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onClick'");
    tvEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Edit goes through onClick, which hands the loaded copy to the edit screen and closes
        // this one.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Delete goes through onClick, which sends the delete request by id.
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PartyDynamicDetailActivity target = this.target;
    // The first unbind cleared target, so a second one throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fourteen fields are nulled so the activity drops its references to the views.
    target.tvTitle = null;
    target.civHead = null;
    target.tvName = null;
    target.tvZb = null;
    target.tvDynamicTitle = null;
    target.tvContent = null;
    target.rlImgs = null;
    target.tvTime = null;
    target.llOps = null;
    target.llMine = null;
    target.llShow = null;
    target.ivDz = null;
    target.tvDzContent = null;
    target.rlvComment = null;

    // Each listener is removed before its field is cleared, because the listener holds the
    // activity.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvLikeView.setOnClickListener(null);
    tvLikeView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvEditView.setOnClickListener(null);
    tvEditView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
  }
}
