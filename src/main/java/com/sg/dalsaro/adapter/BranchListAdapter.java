/*
 * Shows a ranking list of IntegrationListInfo entries, one item_branch_list row each, with the
 * rank, the party organization name and the amount. The holder's views are filled by ButterKnife
 * in its constructor, and onBindViewHolder picks between a medal image and a plain rank number for
 * each row.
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

import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.BaseViewHolder;
import com.sg.dalsaro.R;
import com.sg.dalsaro.data.info.IntegrationListInfo;

public class BranchListAdapter extends BaseRecyclerAdapter<IntegrationListInfo, BranchListAdapter.ViewHolder> {
    public BranchListAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_branch_list,null);
        ViewHolder vh=new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(BranchListAdapter.ViewHolder holder, int position) {
        super.onBindViewHolder(holder,position);
        // Ranks 1 to 3 show a medal drawable with the number hidden; any other value, say 7, hides
        // the image and shows the text "7". Each branch sets both views' visibility, so a recycled
        // row never keeps the view chosen for the previous rank.
        int rangNum = getItem(position).rankNum;
        if (rangNum==1){
            holder.tvPm.setVisibility(View.GONE);
            holder.ivPm.setVisibility(View.VISIBLE);
            holder.ivPm.setImageResource(R.drawable.icon_first);
        }else if (rangNum==2){
            holder.tvPm.setVisibility(View.GONE);
            holder.ivPm.setVisibility(View.VISIBLE);
            holder.ivPm.setImageResource(R.drawable.icon_second);
        }else if (rangNum==3){
            holder.tvPm.setVisibility(View.GONE);
            holder.ivPm.setVisibility(View.VISIBLE);
            holder.ivPm.setImageResource(R.drawable.icon_third);
        }else {
            holder.tvPm.setVisibility(View.VISIBLE);
            holder.ivPm.setVisibility(View.GONE);
            // Concatenating with "" turns the number into text; passing an int straight to setText
            // would be taken as a string resource id.
            holder.tvPm.setText(rangNum+"");
        }
        holder.tvName.setText(getItem(position).partyOrgName);
        holder.tvJf.setText(getItem(position).amounts+"");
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
