/*
 * Shows a small pop-up offering "like" and "comment" for the item identified by resId. Tapping
 * either entry closes the window and posts an EventBus event carrying resId, so any subscriber
 * does the actual work. The constructor stores the context and resId before building the view,
 * because onCreatePopupView inflates with mContext.
 */
package com.sg.dalsaro.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.velroro.ui.widget.BaseWindow;
import com.sg.dalsaro.R;
import com.sg.dalsaro.data.evenbus.PublicDynamicLeaveWordEvent;
import com.sg.dalsaro.data.evenbus.PublicDynamicLikeEvent;

import org.greenrobot.eventbus.EventBus;

public class DynamicOpsPopWindow extends BaseWindow {

    Context mContext;
    @BindView(R.id.like)
    TextView like;
    @BindView(R.id.comment)
    TextView comment;
    private String resId;

    public DynamicOpsPopWindow(Context mContext, String resId) {
        this.mContext = mContext;
        this.resId = resId;
        // mContext must already be assigned here, since onCreatePopupView inflates with it.
        // WRAP_CONTENT sizes the window to fit the inflated layout.
        initPopupWindow(onCreatePopupView(), ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }


    public View onCreatePopupView() {
        contentView = View.inflate(mContext, R.layout.layout_dynamic_ops, null);
        // Binds the like and comment TextViews from the inflated layout.
        ButterKnife.bind(this, contentView);
        return contentView;
    }

    @OnClick({R.id.ll_comment, R.id.ll_like})
    public void onViewClicked(View view) {
        // Only ll_like and ll_comment are registered, so no other id reaches this switch.
        switch (view.getId()) {
            case R.id.ll_like:
                this.close();
                EventBus.getDefault().post(new PublicDynamicLikeEvent(resId));
                break;
            case R.id.ll_comment:
                this.close();
                EventBus.getDefault().post(new PublicDynamicLeaveWordEvent(resId));
                break;
        }
    }


}
