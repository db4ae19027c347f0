/*
 * A vlayout delegate that shows at most one item: the data object given to loadData. It returns
 * the LayoutHelper and view type passed to its constructor for every position.
 */
package com.velroro.vlayout;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;

/**
 * 使用单布局的delegate
 */

public abstract class BaseSingleDelegateAdapter<T, VH extends RecyclerView.ViewHolder>
        extends DelegateAdapter.Adapter<VH> {

    protected Context mContext;
    private LayoutHelper mLayoutHelper;
    private int mViewTypeItem = -1;

    protected BaseSingleDelegateAdapter(Context context, LayoutHelper layoutHelper, int viewType){
        mContext = context;
        mLayoutHelper = layoutHelper;
        mViewTypeItem = viewType;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return mLayoutHelper;
    }

    @Override
    public int getItemViewType(int position) {
        return mViewTypeItem;
    }


    protected T data;

    @Override
    public int getItemCount() {
        // Null data gives zero rows, so loadData(null) hides the section; any other value gives
        // exactly one row.
        if (data == null) return 0;
        return 1;
    }


    public void loadData(T data) {
        this.data = data;
        notifyDataSetChanged();
    }

    public T getData() {
        return data;
    }

}
