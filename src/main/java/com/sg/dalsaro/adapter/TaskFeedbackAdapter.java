/*
 * Lists task feedback in a RecyclerView, with one item_task_feedback row for each
 * TTaskFeedBackInfo. Each row shows the task name, the requesting unit's name, the finish content
 * and the finish time. onCreateViewHolder inflates the row and onBindViewHolder fills it from
 * getItem(position).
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
import com.sg.dalsaro.data.info.task.TTaskFeedBackInfo;

/**
 * 任务反馈：任务名称、反馈单位、反馈内容和完成时间
 */
public class TaskFeedbackAdapter extends BaseRecyclerAdapter<TTaskFeedBackInfo, TaskFeedbackAdapter.ViewHolder> {

    public TaskFeedbackAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_task_feedback, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        TTaskFeedBackInfo item = getItem(position);
        holder.tvTaskName.setText(item.taskName);
        // The unit column shows requestUnitName.
        holder.tvUnit.setText(item.requestUnitName);
        holder.tvContent.setText(item.finishContent);
        // finishTime is shown exactly as received. Unlike the system message rows, no DateUtil
        // conversion is applied.
        holder.tvTime.setText(item.finishTime);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_task_name)
        TextView tvTaskName;
        @BindView(R.id.tv_unit)
        TextView tvUnit;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
