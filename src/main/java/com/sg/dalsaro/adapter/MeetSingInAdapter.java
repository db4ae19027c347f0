/*
 * Lists meeting sign-ins from BranchSignInfo items in item_meet_sign rows. Members who attended
 * show their sign time and check status; the others show their organisation and leave status in
 * the same two views. For an organiser account, a tv_ok button appears on attended rows not yet
 * checked. Its taps go to the base adapter's onItemViewClickListener together with the row
 * position.
 */
package com.sg.dalsaro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.velroro.image.ImageLoadUtil;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.BaseViewHolder;
import com.velroro.utils.DateUtil;
import com.sg.dalsaro.R;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.sg.dalsaro.data.config.HostConfig;
import com.sg.dalsaro.data.info.BranchSignInfo;
import com.sg.dalsaro.utils.StrIsEmtyUtils;
import com.sg.dalsaro.widget.CircleImageView;

/**
 * 签到人员：头像、姓名、签到时间和状态；组织账号（userType 1）可确认未核实的签到（tv_ok）
 */
public class MeetSingInAdapter extends BaseRecyclerAdapter<BranchSignInfo, MeetSingInAdapter.ViewHolder> {

    /**
     * Read once when the adapter is built, so a later change of login in LoginInfoCache does not
     * reach an existing adapter.
     */
    private final boolean organiser = LoginInfoCache.get().userType == 1;

    public MeetSingInAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_meet_sign, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BranchSignInfo item = getItem(position);
        ImageLoadUtil.displayNetImage(mContext, HostConfig.getResource() + Constant.FILE_KEY
                + StrIsEmtyUtils.isEmpty(item.headImg), holder.civHead, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar);
        holder.tvName.setText(item.userName);
        // isAttend 1 已签到 2 未签到; confirmSignStatus 1 核实正常 2 核实异常, 0 not checked yet
        if (item.isAttend == 1) {
            // The date and time of signTime come from DateUtil.LongToDate and DateUtil.LongToTime,
            // separated by a space.
            holder.tvTime.setText("签到时间：" + DateUtil.LongToDate(item.signTime) + " " + DateUtil.LongToTime(item.signTime));
            // Any confirmSignStatus other than 1 or 2 shows 已签到.
            holder.tvStatus.setText(item.confirmSignStatus == 1 ? "核实正常" : item.confirmSignStatus == 2 ? "核实异常" : "已签到");
        } else {
            // When the member did not attend, tvTime is reused to show the organisation name.
            holder.tvTime.setText(item.orgName);
            // leaveReason "1" shows 请假 and "2" shows 缺席; anything else, null included, shows 未签到.
            holder.tvStatus.setText("1".equals(item.leaveReason) ? "请假" : "2".equals(item.leaveReason) ? "缺席" : "未签到");
        }
        // The button is visible only when all three hold: organiser, isAttend 1 and
        // confirmSignStatus 0. For example, an organiser viewing a row with status 1 sees no
        // button. It is set on every bind so that a reused row does not keep an earlier button.
        holder.tvOk.setVisibility(organiser && item.isAttend == 1 && item.confirmSignStatus == 0 ? View.VISIBLE : View.GONE);
        // The listener is replaced on each bind; if no onItemViewClickListener is set, a tap does
        // nothing.
        holder.tvOk.setOnClickListener(v -> {
            if (onItemViewClickListener != null) {
                onItemViewClickListener.onViewClick(holder.tvOk, position);
            }
        });
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_ok)
        TextView tvOk;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
