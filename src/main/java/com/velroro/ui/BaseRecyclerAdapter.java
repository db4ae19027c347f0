/*
 * Adapter base that keeps the rows in its own list. Whole rows are replaced through loadData or
 * added through insertData, each with the matching change notification. On every bind it sets
 * click and long-click listeners on the row that report the row's position to the registered
 * OnItemViewClickListener. When the subclass returns true from useItemAnimation, rows also fade
 * in.
 */
package com.velroro.ui;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AlphaAnimation;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器基类：持有数据列表，整行的点击和长按交给OnItemViewClickListener
 */
public abstract class BaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Context mContext;
    protected OnItemViewClickListener onItemViewClickListener;
    /**
     * getData returns this live list, so changes made through it need a notify call.
     */
    private final List<T> mDatas = new ArrayList<>();

    public BaseRecyclerAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Whether rows fade in when they are bound.
     */
    protected abstract boolean useItemAnimation();

    public void setOnItemViewClickListener(OnItemViewClickListener onItemViewClickListener) {
        this.onItemViewClickListener = onItemViewClickListener;
    }

    /**
     * Replaces all rows; null clears the list.
     */
    public void loadData(List<? extends T> datas) {
        mDatas.clear();
        if (datas != null) {
            // loadData copies the given rows into this list rather than keeping the caller's list.
            mDatas.addAll(datas);
        }
        // A full refresh is used because the whole content is replaced.
        notifyDataSetChanged();
    }

    /**
     * Inserts the rows at position; null inserts nothing.
     */
    public void insertData(int position, List<? extends T> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        // position must lie between 0 and the current size, or addAll throws. With 3 rows,
        // inserting 2 at position 1 puts them at 1 and 2 and moves the old rows to 3 and 4.
        mDatas.addAll(position, datas);
        notifyItemRangeInserted(position, datas.size());
    }

    public T getItem(int position) {
        return mDatas.get(position);
    }

    public List<T> getData() {
        return mDatas;
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }

    @Override
    public void onBindViewHolder(VH holder, final int position) {
        final View itemView = holder.itemView;
        // Listeners are set again on every bind, replacing any left on a recycled view.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemViewClickListener != null) {
                    // The reported position is the one given when this row was last bound.
                    onItemViewClickListener.onViewClick(itemView, position);
                }
            }
        });
        itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewLongClick(itemView, position);
                }
                // Returning true even with no listener consumes the long press, so no ordinary
                // click follows it.
                return true;
            }
        });
        if (useItemAnimation()) {
            // The fade runs from fully transparent to opaque in 300 ms, on every bind, including
            // when a row scrolls back into view.
            AlphaAnimation animation = new AlphaAnimation(0f, 1f);
            animation.setDuration(300);
            itemView.startAnimation(animation);
        }
    }

    public interface OnItemViewClickListener {
        void onViewClick(View view, int position);

        void onViewLongClick(View view, int position);
    }
}
