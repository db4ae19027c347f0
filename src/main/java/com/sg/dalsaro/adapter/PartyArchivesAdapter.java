/*
 * Lists party organisations, one row per PartyOrgInfo. It inflates item_party_archives and binds
 * the name and the arrow's visibility for each position.
 */
package com.sg.dalsaro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.BaseViewHolder;
import com.sg.dalsaro.R;
import com.sg.dalsaro.data.info.PartyOrgInfo;

/**
 * Lists party organisations by name; the arrow shows on those with children.
 */
public class PartyArchivesAdapter extends BaseRecyclerAdapter<PartyOrgInfo, PartyArchivesAdapter.ViewHolder> {

    public PartyArchivesAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with parent for its layout parameters but not attached to it, since the
        // RecyclerView adds the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_party_archives, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        holder.tvOrgName.setText(getItem(position).name);
        // Only childrened == 1 shows the arrow. Any other value makes it INVISIBLE, which keeps
        // its space so the name's layout does not shift, and setting it on every bind also resets
        // recycled rows.
        holder.ivGo.setVisibility(getItem(position).childrened == 1 ? View.VISIBLE : View.INVISIBLE);
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_org_name)
        TextView tvOrgName;
        @BindView(R.id.iv_go)
        ImageView ivGo;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
