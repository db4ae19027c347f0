/*
 * Lists meeting members from BranchSignInfo items in item_meet_member rows showing a network
 * avatar, the user name and the organisation name. MeetLeaveAdapter and MeetSingInAdapter build
 * the avatar the same way for the same item type.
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
import com.sg.dalsaro.R;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.config.HostConfig;
import com.sg.dalsaro.data.info.BranchSignInfo;
import com.sg.dalsaro.utils.StrIsEmtyUtils;
import com.sg.dalsaro.widget.CircleImageView;

/**
 * 参会人员（参加、待定）：头像、姓名、组织
 */
public class MeetJoinAdapter extends BaseRecyclerAdapter<BranchSignInfo, MeetJoinAdapter.ViewHolder> {

    public MeetJoinAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_meet_member, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        BranchSignInfo item = getItem(position);
        // The avatar address is HostConfig.getResource(), then Constant.FILE_KEY, then headImg
        // passed through StrIsEmtyUtils.isEmpty. ic_default_avatar is given for both drawable
        // arguments.
        ImageLoadUtil.displayNetImage(mContext, HostConfig.getResource() + Constant.FILE_KEY
                + StrIsEmtyUtils.isEmpty(item.headImg), holder.civHead, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar);
        // userName and orgName are set as they are, without the StrIsEmtyUtils pass that the
        // avatar gets.
        holder.tvName.setText(item.userName);
        holder.tvOrg.setText(item.orgName);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_org)
        TextView tvOrg;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
