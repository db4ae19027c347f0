/*
 * Lists point-earning entries, one row per MineIntegrationListInfo. It inflates
 * item_integral_detail for each new holder and fills the title, date and amount when a position is
 * bound.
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
import com.sg.dalsaro.data.info.MineIntegrationListInfo;

/**
 * 我的积分明细：事项、日期和所得积分
 */
public class MineInteragDetailAdapter extends BaseRecyclerAdapter<MineIntegrationListInfo, MineInteragDetailAdapter.ViewHolder> {

    public MineInteragDetailAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself; parent only supplies
        // the layout parameters.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_integral_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        MineIntegrationListInfo item = getItem(position);
        holder.tvTitle.setText(item.title);
        holder.tvTime.setText(DateUtil.LongToDate(item.time));
        // A plus sign is put in front of the value, so amount 5 shows as "+5"; the date above
        // comes from DateUtil.LongToDate on item.time.
        holder.tvAmount.setText("+" + item.amount);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_amount)
        TextView tvAmount;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
