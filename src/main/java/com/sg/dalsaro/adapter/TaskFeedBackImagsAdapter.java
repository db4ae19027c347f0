/*
 * Shows feedback image URLs, one ImageView row per URL, inflated from item_common_imgs. Each bind
 * asks ImageLoadUtil to load the URL into the row's ImageView. The default_error drawable goes in
 * both image-resource slots. Tapping a row copies all of the adapter's data into a new ArrayList
 * and passes it, with the tapped position, to ImageViewActivity.startActivity.
 */
package com.sg.dalsaro.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.velroro.ImageViewActivity;
import com.velroro.image.ImageLoadUtil;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.BaseViewHolder;
import com.sg.dalsaro.R;

import java.util.ArrayList;

/**
 * 任务详情反馈图片表
 */
public class TaskFeedBackImagsAdapter extends BaseRecyclerAdapter<String, TaskFeedBackImagsAdapter.ViewHolder> {

    public TaskFeedBackImagsAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected boolean useItemAnimation() {
        return true;
    }

    @NonNull
    @Override
    public TaskFeedBackImagsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_common_imgs, null);
        TaskFeedBackImagsAdapter.ViewHolder holder = new TaskFeedBackImagsAdapter.ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(TaskFeedBackImagsAdapter.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Both resource arguments are default_error, so the same drawable appears in whichever
        // cases ImageLoadUtil uses those two slots for.
        ImageLoadUtil.displayNetImage(mContext, getItem(position), holder.IvImg, R.mipmap.default_error, R.mipmap.default_error);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //处理跳转事件
                ArrayList<String> arrayList = new ArrayList<>();
                // The copy hands ImageViewActivity a separate ArrayList holding every item, so
                // later edits to the adapter's list do not change what was passed. The position
                // indexes into that full list.
                arrayList.addAll(getData());
                ImageViewActivity.startActivity(mContext, arrayList, position);
            }
        });
    }

    /**
     * IvImg is public and is assigned only by TaskFeedBackImagsAdapter$ViewHolder_ViewBinding.
     */
    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_img)
        public ImageView IvImg;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
