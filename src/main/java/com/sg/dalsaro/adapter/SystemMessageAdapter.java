/*
 * Lists system messages in a RecyclerView, with one item_system_message row for each NewsInfo.
 * Rows are inflated in onCreateViewHolder and filled in onBindViewHolder from getItem(position).
 * Each row shows the title, the content and a date-and-time stamp built from createTime.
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
import com.sg.dalsaro.data.info.NewsInfo;

/**
 * 系统消息：标题、内容和时间
 */
public class SystemMessageAdapter extends BaseRecyclerAdapter<NewsInfo, SystemMessageAdapter.ViewHolder> {

    public SystemMessageAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets RecyclerView layout params. attachToRoot is false
        // because the RecyclerView attaches rows itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_system_message, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        NewsInfo item = getItem(position);
        holder.tvTitle.setText(item.title);
        holder.tvContent.setText(item.content);
        // Both parts come from the same createTime, joined by one space, so the date and time
        // always describe one instant. Their text format is decided in DateUtil.
        holder.tvTime.setText(DateUtil.LongToDate(item.createTime) + " " + DateUtil.LongToTime(item.createTime));
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
