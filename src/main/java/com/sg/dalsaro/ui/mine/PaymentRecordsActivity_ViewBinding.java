/*
 * Connects the payment-records screen's title bar, refresh layout and list to the activity's
 * fields, and routes taps on the add icon to the activity's onViewClicked, which takes no
 * arguments. unbind nulls those fields, detaches the listener and throws if it is called a second
 * time.
 */
package com.sg.dalsaro.ui.mine;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.title.TitleBarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sg.dalsaro.R;

public class PaymentRecordsActivity_ViewBinding implements Unbinder {
  private PaymentRecordsActivity target;

  private View ivAddPayRecordView;

  @UiThread
  public PaymentRecordsActivity_ViewBinding(PaymentRecordsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaymentRecordsActivity_ViewBinding(final PaymentRecordsActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", TitleBarView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rlData = Utils.findRequiredViewAsType(source, R.id.rl_data, "field 'rlData'", RecyclerView.class);
    // This view is both stored on the activity and clickable, so it is found once and then cast to
    // ImageView for the field; castView throws if it has another class.
    view = Utils.findRequiredView(source, R.id.iv_add_pay_record, "field 'ivAddPayRecord' and method 'onViewClicked'");
    target.ivAddPayRecord = Utils.castView(view, R.id.iv_add_pay_record, "field 'ivAddPayRecord'", ImageView.class);
    // Kept here as a plain View so that unbind can still remove the listener after it has nulled
    // the activity's field.
    ivAddPayRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaymentRecordsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.refreshLayout = null;
    target.rlData = null;
    target.ivAddPayRecord = null;

    ivAddPayRecordView.setOnClickListener(null);
    ivAddPayRecordView = null;
  }
}
