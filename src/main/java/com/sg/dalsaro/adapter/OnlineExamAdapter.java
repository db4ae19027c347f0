/*
 * Lists exams, one row per ExamListInfo, and inflates item_exam for new holders. Each bind writes
 * the name, the date range, the time limit with the question count, and a result text chosen from
 * examResult.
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
import com.velroro.utils.DateUtil;
import com.sg.dalsaro.R;
import com.sg.dalsaro.data.info.ExamListInfo;

/**
 * 在线考试列表：考试名称、起止日期、时长题数和本人的考试结果
 */
public class OnlineExamAdapter extends BaseRecyclerAdapter<ExamListInfo, OnlineExamAdapter.ViewHolder> {

    public OnlineExamAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_exam, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        ExamListInfo item = getItem(position);
        holder.tvExamName.setText(item.examName);
        // Both ends go through DateUtil.LongToDate and are joined by " 至 ".
        holder.tvExamTime.setText(DateUtil.LongToDate(item.examStartTime) + " 至 " + DateUtil.LongToDate(item.examEndTime));
        // Two spaces separate the parts, e.g. timeLimit 60 and queNum 20 give "60分钟  20题".
        holder.tvExamInfo.setText(item.timeLimit + "分钟  " + item.queNum + "题");
        // 0未考 1及格 2未及格
        if (item.examResult == 1) {
            holder.tvExamResult.setText(item.score + "分 及格");
        } else if (item.examResult == 2) {
            holder.tvExamResult.setText(item.score + "分 未及格");
        } else {
            holder.tvExamResult.setText("未考");
        }
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_exam_name)
        TextView tvExamName;
        @BindView(R.id.tv_exam_time)
        TextView tvExamTime;
        @BindView(R.id.tv_exam_info)
        TextView tvExamInfo;
        @BindView(R.id.tv_exam_result)
        TextView tvExamResult;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
