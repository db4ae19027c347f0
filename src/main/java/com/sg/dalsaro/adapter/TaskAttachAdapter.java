/*
 * Shows attachment URL strings in a RecyclerView, one row per string. Each row is inflated from
 * item_attach and shows the text after the last slash as the file name, plus a fixed download
 * label. Tapping the label builds an ACTION_VIEW intent whose data is the full URL string and
 * starts it from the adapter's context. Which app opens or downloads the file is left to the
 * system.
 */
package com.sg.dalsaro.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.BaseViewHolder;
import com.sg.dalsaro.R;

/**
 * 详情附件Adapter
 */

public class TaskAttachAdapter extends BaseRecyclerAdapter<String, TaskAttachAdapter.ViewHolder> {

    public TaskAttachAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    protected boolean useItemAnimation() {
        return true;
    }

    @NonNull
    @Override
    public TaskAttachAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_attach, null);
        TaskAttachAdapter.ViewHolder holder = new TaskAttachAdapter.ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(TaskAttachAdapter.ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);

        holder.tvAttachName.setText(getItem(position).substring(getItem(position).lastIndexOf("/") + 1, getItem(position).length()));
        holder.tvDownloadAttach.setText("下载附件");
        // The listener is set again on every bind, so a recycled holder's label never keeps a
        // listener from its earlier row.
        holder.tvDownloadAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                // The URL is read from the adapter when the click happens, not when the row was
                // bound.
                Uri content_url = Uri.parse(getItem(position));
                intent.setData(content_url);
                mContext.startActivity(intent);
            }
        });


    }

    public static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_download_attach)
        TextView tvDownloadAttach;
        @BindView(R.id.tv_attach_name)
        TextView tvAttachName;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
