/*
 * Finds rtvSend and retContent by id inside a source view and assigns them to a
 * ReplyCommentDialog's fields; unbind clears them again. The one-argument constructor uses the
 * dialog window's decor view as the source. findRequiredViewAsType throws if a view is missing or
 * has the wrong type.
 */
package com.sg.dalsaro.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.sg.dalsaro.R;

public class ReplyCommentDialog_ViewBinding implements Unbinder {
  private ReplyCommentDialog target;

  @UiThread
  public ReplyCommentDialog_ViewBinding(ReplyCommentDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ReplyCommentDialog_ViewBinding(ReplyCommentDialog target, View source) {
    this.target = target;

    target.rtvSend = Utils.findRequiredViewAsType(source, R.id.rtv_send, "field 'rtvSend'", RadiusTextView.class);
    target.retContent = Utils.findRequiredViewAsType(source, R.id.ret_content, "field 'retContent'", RadiusEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReplyCommentDialog target = this.target;
    // After the first unbind the target is null, so a second call throws instead of clearing
    // fields silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtvSend = null;
    target.retContent = null;
  }
}
