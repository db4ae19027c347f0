/*
 * Shows a ranked list of IntegrationListInfo entries, with an avatar, rank, name, partyOrgName and
 * amounts in each row. The rank cell switches between an image for the top three and plain text
 * for everyone else. Each branch sets the visibility of both views, so a reused holder shows
 * exactly one of them. No click handling is attached to these rows.
 */
package com.sg.dalsaro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velroro.image.ImageLoadUtil;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.BaseViewHolder;
import com.sg.dalsaro.R;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.config.HostConfig;
import com.sg.dalsaro.data.info.IntegrationListInfo;
import com.sg.dalsaro.utils.StrIsEmtyUtils;

public class PersonalListAdapter extends BaseRecyclerAdapter<IntegrationListInfo, PersonalListAdapter.ViewHolder> {

    public PersonalListAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_personal_list, null);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        ImageLoadUtil.displayNetImage(mContext, HostConfig.getResource()
                        + Constant.FILE_KEY + StrIsEmtyUtils.isEmpty(getItem(position).headImg),
                holder.civHead, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar);

        // rankNum values 1, 2 and 3 pick icon_first, icon_second and icon_third and hide the text.
        // Any other value, including 0 or negatives, shows the number as text; for example,
        // rankNum 7 displays "7".
        int rank = getItem(position).rankNum;
        if (rank == 1) {
            holder.tvPm.setVisibility(View.GONE);
            holder.ivPm.setVisibility(View.VISIBLE);
            holder.ivPm.setImageResource(R.drawable.icon_first);
        } else if (rank == 2) {
            holder.tvPm.setVisibility(View.GONE);
            holder.ivPm.setVisibility(View.VISIBLE);
            holder.ivPm.setImageResource(R.drawable.icon_second);
        } else if (rank == 3) {
            holder.tvPm.setVisibility(View.GONE);
            holder.ivPm.setVisibility(View.VISIBLE);
            holder.ivPm.setImageResource(R.drawable.icon_third);
        } else {
            holder.tvPm.setVisibility(View.VISIBLE);
            holder.ivPm.setVisibility(View.GONE);
            // Concatenating with "" makes a String; passing the int straight to setText would be
            // read as a string resource id.
            holder.tvPm.setText(rank + "");
        }

        holder.tvName.setText(getItem(position).name);
        holder.tvZw.setText(getItem(position).partyOrgName);
        // The same concatenation turns amounts into displayable text.
        holder.tvJf.setText(getItem(position).amounts + "");
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_pm)
        TextView tvPm;
        @BindView(R.id.civ_head)
        ImageView civHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_zw)
        TextView tvZw;
        @BindView(R.id.tv_jf)
        TextView tvJf;
        @BindView(R.id.iv_pm)
        ImageView ivPm;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
