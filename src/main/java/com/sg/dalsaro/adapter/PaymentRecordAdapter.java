/*
 * Binds each PayRecordInfo to a row that holds member details, a picture grid, a timestamp, a
 * state text and an approve view. The grid is a RecyclerView inside the row; its ImagsAdapter is
 * made once per holder and refilled on every bind. The approve view's visibility is worked out
 * again on each bind from LoginInfoCache and the record's state.
 */
package com.sg.dalsaro.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.sg.dalsaro.data.info.PayRecordInfo;
import com.sg.dalsaro.utils.StrIsEmtyUtils;
import com.sg.dalsaro.widget.CircleImageView;

/**
 * Dues records: the member, the month, the remark, the pictures (tapped, the picture viewer), the
 * time and the state (1 待审核, 2 已通过 with the auditor). An org account (userType 1) approves a
 * pending record with tv_ok, reported through the item listener.
 */
public class PaymentRecordAdapter extends BaseRecyclerAdapter<PayRecordInfo, PaymentRecordAdapter.ViewHolder> {

    public PaymentRecordAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_payment_record, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        PayRecordInfo item = getItem(position);
        // The avatar address joins HostConfig.getResource(), then Constant.FILE_KEY, then the
        // StrIsEmtyUtils.isEmpty result for headImg. ic_default_avatar is passed for both trailing
        // drawable arguments.
        ImageLoadUtil.displayNetImage(mContext, HostConfig.getResource() + Constant.FILE_KEY
                + StrIsEmtyUtils.isEmpty(item.headImg), holder.civHead, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar);
        holder.tvName.setText(StrIsEmtyUtils.isEmpty(item.name));
        holder.tvOrg.setText(StrIsEmtyUtils.isEmpty(item.orgName));
        holder.tvMonth.setText("缴费月份：" + StrIsEmtyUtils.isEmpty(item.month));
        holder.tvRemark.setText(StrIsEmtyUtils.isEmpty(item.remark));
        // The grid shows only when imgUrls is non-null and non-empty. Otherwise it is GONE, and
        // the nested adapter keeps whatever it loaded last.
        if (item.imgUrls != null && !item.imgUrls.isEmpty()) {
            holder.rlImgs.setVisibility(View.VISIBLE);
            // The cast expects the ImagsAdapter this method installs. A null adapter marks a fresh
            // holder, which gets a three-column grid and a new ImagsAdapter; a recycled holder
            // reuses both.
            ImagsAdapter adapter = (ImagsAdapter) holder.rlImgs.getAdapter();
            if (adapter == null) {
                holder.rlImgs.setLayoutManager(new GridLayoutManager(mContext, 3));
                holder.rlImgs.setAdapter(adapter = new ImagsAdapter(mContext));
            }
            // loadData gets the item's list on every bind, so a reused grid shows the current
            // record's pictures.
            adapter.loadData(item.imgUrls);
        } else {
            holder.rlImgs.setVisibility(View.GONE);
        }
        holder.tvTime.setText(DateUtil.LongToDate(item.createTime) + " " + DateUtil.LongToTime(item.createTime));
        // Only state 2 shows the auditor; every other state, not just 1, reads "待审核".
        holder.tvState.setText(item.state == 2 ? "已通过（审核人：" + StrIsEmtyUtils.isEmpty(item.auditUser) + "）" : "待审核");
        // The view shows only for userType 1 on a state-1 record; e.g. userType 1 with state 2
        // hides it, and GONE removes its space.
        holder.tvOk.setVisibility(LoginInfoCache.get().userType == 1 && item.state == 1 ? View.VISIBLE : View.GONE);
        // The lambda reports tvOk with the position from this bind. It checks the listener only
        // when tapped, so a listener set after binding is still used.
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
        @BindView(R.id.tv_org)
        TextView tvOrg;
        @BindView(R.id.tv_month)
        TextView tvMonth;
        @BindView(R.id.tv_remark)
        TextView tvRemark;
        @BindView(R.id.rl_imgs)
        RecyclerView rlImgs;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_state)
        TextView tvState;
        @BindView(R.id.tv_ok)
        TextView tvOk;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
