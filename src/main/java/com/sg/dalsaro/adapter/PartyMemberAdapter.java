/*
 * Shows party members as rows with an avatar, name, post and a call button, filling each reused
 * holder from the PartyMemberInfo at its position. Taps on the call button are forwarded through
 * the inherited onItemViewClickListener, which receives the button and the row position. This
 * adapter does not place a call itself.
 */
package com.sg.dalsaro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velroro.image.ImageLoadUtil;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.BaseViewHolder;
import com.sg.dalsaro.R;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.config.HostConfig;
import com.sg.dalsaro.data.info.PartyMemberInfo;
import com.sg.dalsaro.utils.StrIsEmtyUtils;
import com.sg.dalsaro.widget.CircleImageView;

public class PartyMemberAdapter extends BaseRecyclerAdapter<PartyMemberInfo, PartyMemberAdapter.ViewHolder> {

    public PartyMemberAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public PartyMemberAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_party_member, null);
        return new PartyMemberAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The avatar URL is built the same way as in the other adapters: resource host, then
        // FILE_KEY, then the isEmpty result for headImg, with the default avatar for the
        // placeholder and for errors.
        ImageLoadUtil.displayNetImage(mContext, HostConfig.getResource()
                        + Constant.FILE_KEY + StrIsEmtyUtils.isEmpty(getItem(position).headImg),
                holder.tvIcon, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar);
        holder.tvName.setText(getItem(position).name);
        // If StrIsEmtyUtils.isEmpty returns an empty string for partyPost, the row shows the fixed
        // placeholder text. Otherwise it shows the raw partyPost.
        if ("".equals(StrIsEmtyUtils.isEmpty(getItem(position).partyPost))) {
            holder.tvZw.setText("无职务");
        } else {
            holder.tvZw.setText(getItem(position).partyPost);
        }
        holder.tvCallPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onItemViewClickListener) {
                    onItemViewClickListener.onViewClick(holder.tvCallPhone, position);
                }
            }
        });
        // A phoneed value of 1 shows the call button and any other value hides it, so the listener
        // set above can only be tapped on those rows.
        if (getItem(position).phoneed == 1) {
            holder.tvCallPhone.setVisibility(View.VISIBLE);
        } else {
            holder.tvCallPhone.setVisibility(View.GONE);
        }
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_icon)
        CircleImageView tvIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_zw)
        TextView tvZw;
        @BindView(R.id.tv_call_phone)
        TextView tvCallPhone;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
