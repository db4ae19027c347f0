/*
 * Binds a list of PartyDynamicInfo posts into rows showing avatar, name, party name, text, time,
 * an optional image grid, a likes line, a nested comment list and a comment button. Each bind
 * reads the item at position and resets the views it touches, because holders are reused across
 * items. The image grid and the comment list keep their inner adapter on the nested RecyclerView
 * and only reload its data on later binds. Comment-icon taps go to the inherited
 * onItemViewClickListener with the icon view and the row position.
 */
package com.sg.dalsaro.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velroro.image.ImageLoadUtil;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.BaseViewHolder;
import com.velroro.ui.widget.DividerGridItemDecoration;
import com.velroro.utils.DateUtil;
import com.velroro.utils.ResourceUtils;
import com.sg.dalsaro.R;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.sg.dalsaro.data.config.HostConfig;
import com.sg.dalsaro.data.info.LikesInfo;
import com.sg.dalsaro.data.info.PartyDynamicInfo;
import com.sg.dalsaro.utils.StrIsEmtyUtils;
import com.sg.dalsaro.widget.CircleImageView;

public class PartyDynamicAdapter extends BaseRecyclerAdapter<PartyDynamicInfo, PartyDynamicAdapter.ViewHolder> {

    public PartyDynamicAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the parent's layout
        // params without adding it; RecyclerView attaches it itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_party_dynamic, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The avatar URL is the resource host, plus FILE_KEY, plus whatever StrIsEmtyUtils.isEmpty
        // returns for headImg. The default avatar serves as both the placeholder and the error
        // image.
        ImageLoadUtil.displayNetImage(mContext, HostConfig.getResource()
                        + Constant.FILE_KEY + StrIsEmtyUtils.isEmpty(getItem(position).headImg),
                holder.civHead, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar);
        holder.tvName.setText(StrIsEmtyUtils.isEmpty(getItem(position).createName));
        holder.tvZb.setText(StrIsEmtyUtils.isEmpty(getItem(position).partyName));
        holder.tvContent.setText(StrIsEmtyUtils.isEmpty(getItem(position).context));
        String date = DateUtil.LongToDate(getItem(position).createTime);
        holder.tvTime.setText(date);
        // show turns true when the item has likes or comments, and decides llShow's visibility at
        // the end of the method.
        boolean show = false;
        // A null or empty image list hides the grid completely.
        if (getItem(position).imgUrls == null || getItem(position).imgUrls.isEmpty()) {
            holder.rlImgs.setVisibility(View.GONE);
        } else {
            holder.rlImgs.setVisibility(View.VISIBLE);
            // The grid is laid out in three columns.
            holder.rlImgs.setLayoutManager(new GridLayoutManager(mContext, 3));
            ImagsAdapter imgAdapter = (ImagsAdapter) holder.rlImgs.getAdapter();
            // The inner adapter and its divider are created only the first time this holder shows
            // images, so later binds reuse them instead of stacking another divider decoration
            // each time.
            if (imgAdapter == null) {
                imgAdapter = new ImagsAdapter(mContext);
                holder.rlImgs.setAdapter(imgAdapter);
                holder.rlImgs.addItemDecoration(new DividerGridItemDecoration(mContext,
                        ResourceUtils.getDrawable(mContext, R.drawable.divider_grid_grey_dp10)));
            }
            imgAdapter.loadData(getItem(position).imgUrls);
        }

        // The likes text appends each liker's createName plus a comma and then cuts the last
        // character. For example, names A and B build "A,B," and display "A,B".
        if (getItem(position).likes != null && !getItem(position).likes.isEmpty()) {
            show = true;
            StringBuffer sb = new StringBuffer();
            for (LikesInfo likesInfo : getItem(position).likes) {
                sb.append(likesInfo.createName + ",");
            }
            if (!TextUtils.isEmpty(sb)) {
                holder.tvDzContent.setText(sb.subSequence(0, sb.length() - 1).toString());
                holder.ivDz.setVisibility(View.VISIBLE);
                holder.vd.setVisibility(View.VISIBLE);
            } else {
                holder.ivDz.setVisibility(View.GONE);
                holder.vd.setVisibility(View.GONE);
            }
        } else {
            // A recycled holder must not keep the likes of the item it showed before.
            holder.tvDzContent.setText("");
            holder.ivDz.setVisibility(View.GONE);
            holder.vd.setVisibility(View.GONE);
        }
        // Comments reuse the holder's existing DynamicCommentAdapter when present, and reload it
        // with this item's leaveWordVOS.
        if (getItem(position).leaveWordVOS != null && !getItem(position).leaveWordVOS.isEmpty()) {
            show = true;
            holder.rlvComment.setLayoutManager(new LinearLayoutManager(mContext));
            DynamicCommentAdapter adapter = (DynamicCommentAdapter) holder.rlvComment.getAdapter();
            if (adapter == null) {
                adapter = new DynamicCommentAdapter(mContext);
                holder.rlvComment.setAdapter(adapter);
            }
            adapter.loadData(getItem(position).leaveWordVOS);
        } else {
            // Removing the adapter clears comments left over from the previous item; the next item
            // with comments creates a fresh adapter.
            holder.rlvComment.setAdapter(null);
        }
        // The listener reports holder.ivPl and the position captured when this row was bound.
        holder.ivPl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemViewClickListener != null) {
                    onItemViewClickListener.onViewClick(holder.ivPl, position);
                }
            }

        });
        // llShow wraps the likes and comment areas and is hidden when the item has neither.
        holder.llShow.setVisibility(show ? View.VISIBLE : View.GONE);
        // When the cached login userType is 1, the comment button is hidden; any other value shows
        // it.
        if (LoginInfoCache.get().userType == 1) {
            holder.ivPl.setVisibility(View.GONE);
        } else {
            holder.ivPl.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Its annotated fields are filled by ButterKnife.bind in the constructor from the
     * item_party_dynamic layout.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_zb)
        TextView tvZb;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_pl)
        ImageView ivPl;
        @BindView(R.id.rl_imgs)
        RecyclerView rlImgs;
        @BindView(R.id.iv_dz)
        ImageView ivDz;
        @BindView(R.id.tv_dz_content)
        TextView tvDzContent;
        @BindView(R.id.rlv_comment)
        RecyclerView rlvComment;
        @BindView(R.id.v_d)
        View vd;
        @BindView(R.id.ll_show)
        LinearLayout llShow;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
