/*
 * Lists tasks in a RecyclerView, with one item_task row for each TTaskInfo. Each row shows the
 * task name, its urgency and the span from start time to end time. Rows are inflated in
 * onCreateViewHolder and filled in onBindViewHolder from getItem(position).
 */
package com.sg.dalsaro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.BaseViewHolder;
import com.sg.dalsaro.R;
import com.sg.dalsaro.data.info.task.TTaskInfo;

/**
 * 我的任务：任务名称、紧急程度和起止时间
 */
public class TaskAdapter extends BaseRecyclerAdapter<TTaskInfo, TaskAdapter.ViewHolder> {

    public TaskAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, because the RecyclerView
        // adds the row itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_task, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TTaskInfo item = getItem(position);
        holder.tvTaskName.setText(item.taskName);
        holder.tvTaskUrgency.setText(item.taskUrgency);
        // The span is the start value, then " 至 ", then the end value, each put in as is with no
        // date formatting. A null field shows as the text null in Java string concatenation.
        holder.tvTaskTime.setText(item.taskStartTime + " 至 " + item.taskOverTime);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.tv_task_urgency)
        TextView tvTaskUrgency;
        @BindView(R.id.tv_task_time)
        TextView tvTaskTime;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
