/*
 * Binds each PartyDynamicInfo post to a row with an avatar, name, party name, content, status and
 * time. It also shows a three-column grid of images through a nested ImagsAdapter, a line of like
 * names, and a comment list through a nested DynamicCommentAdapter. The nested adapters are kept
 * on the row's own RecyclerViews and reused whenever the row is rebound. The llShow container is
 * visible only when the post has likes or comments. Tapping the comment icon posts a
 * PublicDynamicLeaveWordEvent carrying the post id on the default EventBus.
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
import com.sg.dalsaro.data.config.HostConfig;
import com.sg.dalsaro.data.evenbus.PublicDynamicLeaveWordEvent;
import com.sg.dalsaro.data.info.LikesInfo;
import com.sg.dalsaro.data.info.PartyDynamicInfo;
import com.sg.dalsaro.utils.StrIsEmtyUtils;
import com.sg.dalsaro.widget.CircleImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MineDynamicStateAdapter extends
        BaseRecyclerAdapter<PartyDynamicInfo, MineDynamicStateAdapter.ViewHolder> {

    ImagsAdapter imgAdapter;

    public MineDynamicStateAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with false applies the parent's layout params without attaching the view;
        // RecyclerView attaches it later.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_wddt, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The avatar URL is the host resource plus the file key plus headImg, with the default
        // avatar used for loading and for failure.
        ImageLoadUtil.displayNetImage(mContext, HostConfig.getResource() + Constant.FILE_KEY
                + getItem(position).headImg, holder.civHead, R.mipmap.ic_default_avatar,R.mipmap.ic_default_avatar );
        holder.tvName.setText(StrIsEmtyUtils.isEmpty(getItem(position).createName));
        holder.tvZb.setText(StrIsEmtyUtils.isEmpty(getItem(position).partyName));
        holder.tvContent.setText(StrIsEmtyUtils.isEmpty(getItem(position).context));
        holder.tvStatus.setText(StrIsEmtyUtils.isEmpty(getItem(position).statusName));
        List<LikesInfo> arrayList = getItem(position).likes;
        // Here the text is only set when likes exist; with no likes the block below clears it.
        if (arrayList != null && arrayList.size() > 0) {
            StringBuffer sb = new StringBuffer();
            for (LikesInfo entity : arrayList) {
                sb.append(entity.createUser);
            }
            holder.tvDzContent.setText(sb);
        }
        // createTime is turned into display text by DateUtil.LongToDate.
        String date = DateUtil.LongToDate(getItem(position).createTime);
        holder.tvTime.setText(date);
        // Posts without images hide the grid completely, so a recycled row shows no leftover
        // images.
        if (getItem(position).imgUrls == null || getItem(position).imgUrls.isEmpty()){
            holder.rlImgs.setVisibility(View.GONE);
        }else {
            holder.rlImgs.setVisibility(View.VISIBLE);
            // A new three-column layout manager is installed on every bind, replacing the one from
            // the previous item.
            holder.rlImgs.setLayoutManager(new GridLayoutManager(mContext, 3));
            ImagsAdapter adapter = (ImagsAdapter) holder.rlImgs.getAdapter();
            // The divider decoration is added only when the adapter is first created. Adding it on
            // every rebind would stack one more divider each time.
            if (adapter == null) {
                adapter = new ImagsAdapter(mContext);
                holder.rlImgs.setAdapter(adapter);
                holder.rlImgs.addItemDecoration(new DividerGridItemDecoration(mContext,ResourceUtils.getDrawable(mContext, R.drawable.divider_grid_grey_dp10)));
            }
            // The nested adapter turns these keys into full image URLs itself.
            adapter.loadData(getItem(position).imgUrls);
        }
        if (getItem(position).imgUrls == null || getItem(position).imgUrls.isEmpty()){
            holder.rlImgs.setVisibility(View.GONE);
        }else {
            holder.rlImgs.setVisibility(View.VISIBLE);
            holder.rlImgs.setLayoutManager(new GridLayoutManager(mContext, 3));
            ImagsAdapter adapter = (ImagsAdapter) holder.rlImgs.getAdapter();
            if (adapter == null) {
                adapter = new ImagsAdapter(mContext);
                holder.rlImgs.setAdapter(adapter);
                holder.rlImgs.addItemDecoration(new DividerGridItemDecoration(mContext,ResourceUtils.getDrawable(mContext, R.drawable.divider_grid_grey_dp10)));
            }
            adapter.loadData(getItem(position).imgUrls);
        }
        // Tracks whether likes or comments exist; the result decides llShow visibility at the end.
        boolean show = false;
        if (getItem(position).likes != null && !getItem(position).likes.isEmpty()) {
            show = true;
            StringBuffer sb = new StringBuffer();
            // Example: likes by A and B build "A,B,", and the trailing comma is cut, giving "A,B".
            for (LikesInfo likesInfo : getItem(position).likes) {
                sb.append(likesInfo.createName + ",");
            }
            if (!TextUtils.isEmpty(sb)) {
                holder.tvDzContent.setText(sb.subSequence(0, sb.length() - 1).toString());
                // The like icon and the divider v_d appear only together with the names.
                holder.ivDz.setVisibility(View.VISIBLE);
                holder.vd.setVisibility(View.VISIBLE);
            }else{
                holder.ivDz.setVisibility(View.GONE);
                holder.vd.setVisibility(View.GONE);
            }
        } else {
            // A recycled row must not keep the likes of the item it showed before.
            holder.tvDzContent.setText("");
            holder.ivDz.setVisibility(View.GONE);
            holder.vd.setVisibility(View.GONE);
        }
        if (getItem(position).leaveWordVOS != null && !getItem(position).leaveWordVOS.isEmpty()) {
            show = true;
            // The listener calls getItem(position) when tapped, so it reports the item at that
            // adapter position at click time.
            holder.ivPl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    EventBus.getDefault().post(new PublicDynamicLeaveWordEvent(getItem(position).id));
                }
            });
            holder.rlvComment.setLayoutManager(new LinearLayoutManager(mContext));
            // The comment adapter is reused when present, so only its data changes on rebind.
            DynamicCommentAdapter adapter = (DynamicCommentAdapter) holder.rlvComment.getAdapter();
            if (adapter == null) {
                adapter = new DynamicCommentAdapter(mContext);
                holder.rlvComment.setAdapter(adapter);
            }
            adapter.loadData(getItem(position).leaveWordVOS);
        } else {
            // Clearing both the listener and the adapter keeps a recycled row from showing, or
            // reacting for, the comments of an earlier post.
            holder.ivPl.setOnClickListener(null);
            holder.rlvComment.setAdapter(null);
        }
        holder.llShow.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Holds the row's views; ButterKnife.bind fills all thirteen fields in the constructor, and
     * each must exist in item_mine_wddt.
     */
    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.civ_head)
        CircleImageView civHead;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_zb)
        TextView tvZb;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.rl_imgs)
        RecyclerView rlImgs;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_pl)
        ImageView ivPl;
        @BindView(R.id.iv_dz)
        ImageView ivDz;
        @BindView(R.id.tv_dz_content)
        TextView tvDzContent;
        @BindView(R.id.ll_pl)
        RecyclerView rlvComment;
        @BindView(R.id.ll_show)
        LinearLayout llShow;
        @BindView(R.id.v_d)
        View vd;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


}
