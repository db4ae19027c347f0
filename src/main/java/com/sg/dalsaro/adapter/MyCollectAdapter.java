/*
 * Lists collected items, one row per CollectInfo, and passes taps on a row's cancel view to an
 * optional ICollectCancelCallback. The callback can be set at any time, because each click reads
 * the field when it fires. While the callback is null, a tap does nothing.
 */
package com.sg.dalsaro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.BaseViewHolder;
import com.velroro.utils.DateUtil;
import com.sg.dalsaro.R;
import com.sg.dalsaro.data.info.CollectInfo;

/**
 * 我的收藏：标题、收藏日期，和取消收藏按钮
 */
public class MyCollectAdapter extends BaseRecyclerAdapter<CollectInfo, MyCollectAdapter.ViewHolder> {

    /**
     * Stays null until setiCollectCancelCallback is called, and passing null removes it again.
     */
    private ICollectCancelCallback iCollectCancelCallback;

    public MyCollectAdapter(Context context) {
        super(context);
    }

    public void setiCollectCancelCallback(ICollectCancelCallback iCollectCancelCallback) {
        this.iCollectCancelCallback = iCollectCancelCallback;
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_collect, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        CollectInfo item = getItem(position);
        holder.tvTitle.setText(item.title);
        holder.tvTime.setText("收藏于" + DateUtil.LongToDate(item.collectTime));
        // Every bind replaces the listener, so a recycled row reports the bizId of the item it
        // shows now; that item is captured when the lambda is built.
        holder.tvCancel.setOnClickListener(v -> {
            if (iCollectCancelCallback != null) {
                iCollectCancelCallback.cancel(item.bizId);
            }
        });
    }

    /**
     * Asked to cancel the collection of the article with this id.
     */
    public interface ICollectCancelCallback {
        /**
         * Receives the bizId of the row whose cancel view was tapped.
         */
        void cancel(String id);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_cancel)
        TextView tvCancel;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
