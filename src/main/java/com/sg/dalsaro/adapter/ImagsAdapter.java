/*
 * Shows image keys as network images, one per grid cell, and opens the image viewer when a cell is
 * tapped. loadData turns each key into a full URL in mList before passing the raw keys to the base
 * adapter. onBindViewHolder then reads mList by the same position, so the key list and the URL
 * list stay index-aligned.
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
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.config.HostConfig;

import java.util.ArrayList;
import java.util.List;

public class ImagsAdapter extends BaseRecyclerAdapter<String, ImagsAdapter.ViewHolder> {

    /**
     * Full URLs in the same order as the keys last loaded; it is left empty when null is loaded.
     */
    ArrayList<String> mList = new ArrayList<>();

    public ImagsAdapter(Context mContext) {
        super(mContext);
    }

    @Override
    public void loadData(List<? extends String> datas) {
        mList.clear();
        if (datas != null) {
            for (String key : datas) {
                // Example: key k becomes HostConfig.getResource() + Constant.FILE_KEY + k.
                mList.add(HostConfig.getResource() + Constant.FILE_KEY + key);
            }
        }
        // The URL list is rebuilt first, so it already matches the new keys when the base class
        // receives them.
        super.loadData(datas);
    }

    @Override
    protected boolean useItemAnimation() {
        return true;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_common_imgs, null);
        return new ViewHolder(convertView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The default error image is used both while loading and when loading fails.
        ImageLoadUtil.displayNetImage(mContext, mList.get(position), holder.IvImg, R.mipmap.default_error, R.mipmap.default_error);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The viewer gets the whole URL list and the tapped index, so it can page through
                // every image of this adapter.
                ImageViewActivity.startActivity(mContext, mList, position);
            }
        });
    }

    public static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.iv_img)
        public ImageView IvImg;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
