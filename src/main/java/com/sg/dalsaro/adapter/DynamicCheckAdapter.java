/*
 * Binds each PartyDynamicInfo post into an item_mine_wddt row: avatar, author, party name,
 * content, status and time, then an optional three-column image grid, a joined list of liker names
 * and a comment list. The image grid and comment list are nested RecyclerViews whose ImagsAdapter
 * and DynamicCommentAdapter are created the first time a holder needs them and refilled with
 * loadData on later binds. Tapping the comment icon posts a PublicDynamicLeaveWordEvent to the
 * default EventBus rather than acting here. The llShow container is shown only when the post has
 * likes or comments.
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

public class DynamicCheckAdapter extends BaseRecyclerAdapter<PartyDynamicInfo, DynamicCheckAdapter.ViewHolder> {

    public DynamicCheckAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_mine_wddt, null);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The avatar URL is the resource host, Constant.FILE_KEY and headImg concatenated in that
        // order; ic_default_avatar is passed for both drawable arguments the loader takes.
        ImageLoadUtil.displayNetImage(mContext, HostConfig.getResource() + Constant.FILE_KEY + getItem(position).headImg, holder.civHead, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar);
        // Whatever StrIsEmtyUtils.isEmpty returns is what gets displayed for the name, party,
        // content and status fields.
        holder.tvName.setText(StrIsEmtyUtils.isEmpty(getItem(position).createName));
        holder.tvZb.setText(StrIsEmtyUtils.isEmpty(getItem(position).partyName));
        holder.tvContent.setText(StrIsEmtyUtils.isEmpty(getItem(position).context));
        holder.tvStatus.setText(StrIsEmtyUtils.isEmpty(getItem(position).statusName));
        List<LikesInfo> list = getItem(position).likes;
        // This pass joins createUser with no separator. The likes block below overwrites
        // tvDzContent whenever likes is non-empty, and clears it when there are none.
        if (list != null && list.size()>0){
            StringBuffer buffer=new StringBuffer();
            for (LikesInfo entity:list){
                    buffer.append(entity.createUser);
            }
            holder.tvDzContent.setText(buffer);
        }
        String time = DateUtil.LongToDate(getItem(position).createTime);
        holder.tvTime.setText(time);
        //具体内容的图片
        if (getItem(position).imgUrls != null && !(getItem(position).imgUrls.isEmpty())) {
            holder.rlImgs.setVisibility(View.VISIBLE);
            //三列网格
            holder.rlImgs.setLayoutManager(new GridLayoutManager(mContext, 3));
            // Reusing the adapter already attached to a recycled grid keeps the divider from being
            // added again, since each addItemDecoration call stacks one more decoration and widens
            // the gaps.
            ImagsAdapter adapter = (ImagsAdapter) holder.rlImgs.getAdapter();
            if (adapter == null) {
                adapter = new ImagsAdapter(mContext);
                holder.rlImgs.setAdapter(adapter);
                holder.rlImgs.addItemDecoration(new DividerGridItemDecoration(mContext, ResourceUtils.getDrawable(mContext, R.drawable.divider_grid_grey_dp10)));
            }
            // loadData swaps in this post's URL list, so a reused grid shows the new post's images
            // rather than the old ones.
            adapter.loadData(getItem(position).imgUrls);

        } else {
            holder.rlImgs.setVisibility(View.GONE);
        }

        if (getItem(position).imgUrls != null && !(getItem(position).imgUrls.isEmpty())) {
            holder.rlImgs.setVisibility(View.VISIBLE);
            //三列网格
            holder.rlImgs.setLayoutManager(new GridLayoutManager(mContext, 3));
            ImagsAdapter adapter = (ImagsAdapter) holder.rlImgs.getAdapter();
            if (adapter == null) {
                adapter = new ImagsAdapter(mContext);
                holder.rlImgs.setAdapter(adapter);
                holder.rlImgs.addItemDecoration(new DividerGridItemDecoration(mContext, ResourceUtils.getDrawable(mContext, R.drawable.divider_grid_grey_dp10)));
            }
            adapter.loadData(getItem(position).imgUrls);

        } else {
            holder.rlImgs.setVisibility(View.GONE);
        }

        // isVisibility becomes true when either likes or comments are present and decides llShow
        // at the end of the bind.
        boolean isVisibility = false;
        if (getItem(position).likes != null && !(getItem(position).likes.isEmpty())) {
            isVisibility = true;
            // Every name is followed by a comma and the last character is cut off, so likers A and
            // B give "A,B," and then "A,B".
            StringBuffer buffer = new StringBuffer();
            for (LikesInfo likesInfo : getItem(position).likes) {
                buffer.append(likesInfo.createName + ",");
            }
            if (!TextUtils.isEmpty(buffer)) {
                holder.tvDzContent.setText(buffer.subSequence(0, buffer.length() - 1).toString());
                // The like icon and the divider view vd appear together with the liker names and
                // hide together otherwise.
                holder.ivDz.setVisibility(View.VISIBLE);
                holder.vd.setVisibility(View.VISIBLE);
            } else {
                holder.ivDz.setVisibility(View.GONE);
                holder.vd.setVisibility(View.GONE);
            }
        } else {
            // A recycled holder must not keep the likes of the post it showed before.
            holder.tvDzContent.setText("");
            holder.ivDz.setVisibility(View.GONE);
            holder.vd.setVisibility(View.GONE);
        }

        if (getItem(position).leaveWordVOS != null && !(getItem(position).leaveWordVOS.isEmpty())) {
            isVisibility = true;
            // position is captured at bind time; the click posts a PublicDynamicLeaveWordEvent
            // carrying the id of the item at that position, and what happens next is up to the
            // event's EventBus subscribers.
            holder.ivPl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    EventBus.getDefault().post(new PublicDynamicLeaveWordEvent(getItem(position).id));
                }
            });
            // The listener and adapter are set only when comments exist; a post without comments
            // clears both below, so a recycled holder keeps neither.
            holder.rlvComment.setLayoutManager(new LinearLayoutManager(mContext));
            // As with the image grid, the comment adapter is created once per holder and
            // afterwards only refilled with this post's comments.
            DynamicCommentAdapter adapter = (DynamicCommentAdapter) holder.rlvComment.getAdapter();
            if (adapter == null) {
                adapter = new DynamicCommentAdapter(mContext);
                holder.rlvComment.setAdapter(adapter);
            }
            adapter.loadData(getItem(position).leaveWordVOS);
        } else {
            holder.ivPl.setOnClickListener(null);
            holder.rlvComment.setAdapter(null);
        }
        // With neither likes nor comments the whole llShow block is GONE.
        holder.llShow.setVisibility(isVisibility ? View.VISIBLE : View.GONE);
    }


    /**
     * Row views are bound by ButterKnife.bind in the constructor, so every field is set before the
     * adapter first binds the holder.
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
    ImagsAdapter imgAdapter;
}
