/*
 * Lists TaskUnitEntity items as single CheckedTextView rows, inflated from the item_exam_answer
 * layout. Each row shows the entity's name and a check mark taken from its isCheck flag. The
 * adapter sets no click handling, so a selection changes only when the entity's isCheck is updated
 * and the row is bound again.
 */
package com.sg.dalsaro.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import butterknife.BindView;

import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.BaseViewHolder;
import com.sg.dalsaro.R;
import com.sg.dalsaro.data.entity.TaskUnitEntity;

/**
 * 任务 当前进度Adapter
 */
public class TaskUnitAdapter extends BaseRecyclerAdapter<TaskUnitEntity, TaskUnitAdapter.ViewHolder> {

    public TaskUnitAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean useItemAnimation() {
        // Returns false, the opposite of the attachment and image adapters, which return true.
        return false;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(mContext).inflate(R.layout.item_exam_answer, null);
        ViewHolder holder = new ViewHolder(convertView);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        holder.ctSingle.setText(getItem(position).name);
        // setChecked runs on every bind, including false, so a recycled row never keeps the check
        // mark of the item it showed before.
        holder.ctSingle.setChecked(getItem(position).isCheck);
    }


    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.ct_single)
        CheckedTextView ctSingle;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
