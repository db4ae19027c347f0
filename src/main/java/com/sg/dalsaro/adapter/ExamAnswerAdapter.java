/*
 * Lists ExamSelectInfo answer options as item_exam_answer rows, each a CheckedTextView showing the
 * option text and its checked state. The isEdit flag passed to the constructor is kept in a field.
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
import com.sg.dalsaro.data.info.ExamSelectInfo;

public class ExamAnswerAdapter extends BaseRecyclerAdapter<ExamSelectInfo, ExamAnswerAdapter.ViewHolder> {

    boolean isEdit;

    public ExamAnswerAdapter(Context context,boolean isEdit) {
        super(context);
        this.isEdit=isEdit;
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Checked state is read from the item on every bind, so a selection change must be written
        // to isChecked and rebound, or the row reverts to the stored state when it is recycled.
        holder.ctSingle.setText(getItem(position).text);
        holder.ctSingle.setChecked(getItem(position).isChecked);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView= LayoutInflater.from(mContext).inflate(R.layout.item_exam_answer,null);
        ViewHolder vh=new ViewHolder(convertView);
        return vh;
    }

    static class ViewHolder extends BaseViewHolder{

        @BindView(R.id.ct_single)
        CheckedTextView ctSingle;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
