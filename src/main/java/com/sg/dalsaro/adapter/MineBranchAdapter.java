/*
 * Shows branch meetings, one row per BranchInfo. onCreateViewHolder inflates item_mine_branch into
 * a ViewHolder, and onBindViewHolder fills its five text views from the item at the position. Two
 * public static helpers do the formatting, so any caller can format a meeting the same way.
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
import com.sg.dalsaro.data.info.BranchInfo;

/**
 * 支部会议：主题、类型、日期和时间、地点，和用户在会议中的状态
 */
public class MineBranchAdapter extends BaseRecyclerAdapter<BranchInfo, MineBranchAdapter.ViewHolder> {

    //status值 0未开始 1进行中 2已签到 3已结束 4签到失败
    private static final String[] STATUS = {"未开始", "进行中", "已签到", "已结束", "签到失败"};

    public MineBranchAdapter(Context context) {
        super(context);
    }

    /**
     * Maps a status code to its label by array index, e.g. 2 gives "已签到"; a value below 0 or above
     * 4 throws ArrayIndexOutOfBoundsException.
     */
    public static String statusName(int status) {
        return STATUS[status];
    }

    /**
     * The meeting's date with its start and end, e.g. "2019-08-19 09:00-11:00".
     */
    public static String dateAndTime(BranchInfo info) {
        // Concatenates three DateUtil results: the day from meetingDate, then startTime and
        // endTime joined by a hyphen.
        return DateUtil.LongToDate(info.meetingDate) + " " + DateUtil.LongToTime(info.startTime)
                + "-" + DateUtil.LongToTime(info.endTime);
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_mine_branch, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The base class's own binding runs first, and then the row's fields are filled from the
        // item.
        super.onBindViewHolder(holder, position);
        BranchInfo item = getItem(position);
        holder.tvTheme.setText(item.theme);
        holder.tvType.setText("会议类型：" + item.typeName);
        holder.tvDate.setText("会议时间：" + dateAndTime(item));
        holder.tvAddress.setText("会议地点：" + item.address);
        // The status text has no prefix and comes straight from statusName, so a status outside 0
        // to 4 makes this bind throw.
        holder.tvStatus.setText(statusName(item.status));
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_theme)
        TextView tvTheme;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_address)
        TextView tvAddress;
        @BindView(R.id.tv_status)
        TextView tvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
