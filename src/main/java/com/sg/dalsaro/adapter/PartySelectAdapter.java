/*
 * Lists PartyOrgInfo organisations, each with a checkbox, and checks only the row whose id equals
 * selectId. setSelectId only stores the value, so the list must be refreshed before the new choice
 * appears. Checkbox taps go to the inherited onItemViewClickListener with the checkbox and the row
 * position.
 */
package com.sg.dalsaro.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.BaseViewHolder;
import com.sg.dalsaro.R;
import com.sg.dalsaro.data.info.PartyOrgInfo;

public class PartySelectAdapter extends BaseRecyclerAdapter<PartyOrgInfo, PartySelectAdapter.ViewHolder> {

    /**
     * Id of the chosen organisation. TextUtils.equals treats two nulls as equal, so while this is
     * null it matches any item whose id is also null.
     */
    private String selectId;

    public void setSelectId(String selectId) {
        this.selectId = selectId;
    }

    public PartySelectAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_party_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        holder.tvOrgName.setText(getItem(position).name);
        holder.cb.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(view, position);
                }
            }
        });
        // Any childrened value other than 1 makes the arrow INVISIBLE, which keeps its space in
        // the row; 1 shows it.
        if (getItem(position).childrened != 1) {
            holder.ivGo.setVisibility(View.INVISIBLE);
        } else {
            holder.ivGo.setVisibility(View.VISIBLE);
        }
        // Both branches set the checked state, so a reused checkbox never keeps the previous row's
        // state.
        if (TextUtils.equals(getItem(position).id, selectId)) {
            holder.cb.setChecked(true);
        } else {
            holder.cb.setChecked(false);
        }
    }

    static class ViewHolder extends BaseViewHolder {

        @BindView(R.id.tv_org_name)
        TextView tvOrgName;
        @BindView(R.id.cb)
        CheckBox cb;
        @BindView(R.id.go)
        ImageView ivGo;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
