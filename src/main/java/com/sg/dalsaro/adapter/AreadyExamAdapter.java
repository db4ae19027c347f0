/*
 * Lists finished exams in a RecyclerView, one item_exam row per AreadyExamInfo. Each row shows the
 * name, the date range, the time limit and question count, and the score with its pass result.
 * Rows are built in onCreateViewHolder and filled in onBindViewHolder through the @BindView fields
 * of the nested ViewHolder.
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
import com.sg.dalsaro.data.info.AreadyExamInfo;

/**
 * 已考试列表：考试名称、起止日期、时长题数和本人的成绩
 */
public class AreadyExamAdapter extends BaseRecyclerAdapter<AreadyExamInfo, AreadyExamAdapter.ViewHolder> {

    public AreadyExamAdapter(Context context) {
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
        AreadyExamInfo item = getItem(position);
        holder.tvExamName.setText(item.examName);
        // The start and end dates come from DateUtil.LongToDate and are joined by " 至 ".
        holder.tvExamTime.setText(DateUtil.LongToDate(item.examStartTime) + " 至 " + DateUtil.LongToDate(item.examEndTime));
        // A 45 minute limit with 20 questions reads "45分钟  20题", with two spaces. In the result
        // line below, any examResult other than 1 shows 未及格; score 85 with result 1 gives "85分
        // 及格".
        holder.tvExamInfo.setText(item.timeLimit + "分钟  " + item.queNum + "题");
        // 1及格 2未及格
        holder.tvExamResult.setText(item.score + "分 " + (item.examResult == 1 ? "及格" : "未及格"));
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
