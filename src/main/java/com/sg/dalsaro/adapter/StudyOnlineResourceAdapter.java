/*
 * Fills a grid of course categories from StudyOnlineResourceEntity items. It inflates
 * item_study_resource per holder and sets the icon and name for each position.
 */
package com.sg.dalsaro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.BaseViewHolder;
import com.sg.dalsaro.R;
import com.sg.dalsaro.data.entity.StudyOnlineResourceEntity;

/**
 * 网络课程的分类宫格：图标和名称
 */
public class StudyOnlineResourceAdapter extends BaseRecyclerAdapter<StudyOnlineResourceEntity, StudyOnlineResourceAdapter.ViewHolder> {

    public StudyOnlineResourceAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the cell to parent itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_study_resource, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // resId is set on the ImageView directly as a resource id, so these cells load nothing
        // from the network, unlike the list adapters that use iconHref.
        holder.ivIcon.setImageResource(getItem(position).resId);
        holder.tvName.setText(getItem(position).name);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
