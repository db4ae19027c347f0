/*
 * Grid of picture paths or urls, each with a delete button, plus a trailing add cell while fewer
 * than max pictures are held. canAddImg records that condition and is recomputed by setMax and
 * loadData. getItemCount counts one extra cell for it, and onBindViewHolder recognizes it as the
 * position just past the data. Deletes are only reported to a DelListener, which is left to change
 * the data.
 */
package com.sg.dalsaro.ui.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;

import com.velroro.image.ImageLoadUtil;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.BaseViewHolder;
import com.sg.dalsaro.R;

import java.util.List;

/**
 * 选择图片的九宫格：图片（本地文件或网络地址）各带删除按钮，未满max张时最后一格是添加
 */
public class ImageGrideAdapter extends BaseRecyclerAdapter<String, ImageGrideAdapter.ViewHolder> {

    /**
     * True while fewer than max pictures are held: the last cell is then the add cell.
     */
    public boolean canAddImg = true;
    /**
     * Upper limit on pictures. It is 9 unless setMax changes it.
     */
    private int max = 9;
    private DelListener delListener;

    public ImageGrideAdapter(Context context) {
        super(context);
    }

    public void setMax(int max) {
        this.max = max;
        // Recomputed from the current data so the add cell appears or disappears at once. For
        // example, with 9 pictures, lowering max to 6 hides it and raising max to 12 shows it.
        canAddImg = getData().size() < max;
        notifyDataSetChanged();
    }

    public void setDelListener(DelListener delListener) {
        this.delListener = delListener;
    }

    @Override
    public void loadData(List<? extends String> datas) {
        // Null data counts as empty, so the add cell shows. The flag is set before the data is
        // passed on, so getItemCount is already right if the base class refreshes the list.
        canAddImg = datas == null || datas.size() < max;
        super.loadData(datas);
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public int getItemCount() {
        // For example, 3 pictures with max 9 gives 4 cells, the last being the add cell. 9
        // pictures gives 9 cells and no add cell.
        return super.getItemCount() + (canAddImg ? 1 : 0);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_image_gride, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // Only the add cell has a position equal to the data size. When the grid is full, no
        // position reaches that value.
        if (position == getData().size()) {
            holder.ivImg.setImageResource(R.mipmap.ic_add_img);
            holder.ivDel.setVisibility(View.GONE);
            return;
        }
        // Both the placeholder and the error image are default_error.
        ImageLoadUtil.displayImage(mContext, getItem(position), holder.ivImg, R.mipmap.default_error, R.mipmap.default_error);
        holder.ivDel.setVisibility(View.VISIBLE);
        // The button reports the position this cell was bound at. If no delListener is set, the
        // tap does nothing.
        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delListener != null) {
                    delListener.delPic(position);
                }
            }
        });
    }

    public interface DelListener {
        void delPic(int position);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.iv_del)
        ImageView ivDel;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
