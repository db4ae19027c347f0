/*
 * Shows LeaveWordInfo comments on a dynamic post, one item_dynamic_comment row each, as a single
 * line of text.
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
import com.sg.dalsaro.data.info.LeaveWordInfo;
import com.sg.dalsaro.utils.StrIsEmtyUtils;

/**
 * 动态的评论列表：每行"评论人：内容"
 */
public class DynamicCommentAdapter extends BaseRecyclerAdapter<LeaveWordInfo, DynamicCommentAdapter.ViewHolder> {

    public DynamicCommentAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Both createName and context pass through StrIsEmtyUtils.isEmpty before joining, with a
        // full-width colon between them. For example, a name A and content B give "A：B" when that
        // call returns them unchanged.
        holder.tvComment.setText(StrIsEmtyUtils.isEmpty(getItem(position).createName) + "："
                + StrIsEmtyUtils.isEmpty(getItem(position).context));
    }

    /**
     * The id of tvComment must match the one in DynamicCommentAdapter$ViewHolder_ViewBinding.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_comment)
        TextView tvComment;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
