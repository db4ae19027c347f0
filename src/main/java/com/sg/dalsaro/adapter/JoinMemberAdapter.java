/*
 * Lists party members, each with an avatar, name, post and a checkbox that marks whether the
 * member is selected. Selection lives in the static memberList of member ids. setSelectedItem
 * toggles an id there and refreshes the row, onBindViewHolder derives the checkbox state from it,
 * and getMemberList hands the list out.
 */
package com.sg.dalsaro.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.velroro.image.ImageLoadUtil;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.BaseViewHolder;
import com.sg.dalsaro.R;
import com.sg.dalsaro.data.Constant;
import com.sg.dalsaro.data.config.HostConfig;
import com.sg.dalsaro.data.info.PartyMemberInfo;
import com.sg.dalsaro.utils.StrIsEmtyUtils;
import com.sg.dalsaro.widget.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class JoinMemberAdapter extends
        BaseRecyclerAdapter<PartyMemberInfo, JoinMemberAdapter.ViewHolder> {
    /**
     * Because it is static, the selected ids are shared by every instance and outlive any one
     * adapter. Each id appears at most once, since setSelectedItem adds an id only when it is
     * absent.
     */
    public static ArrayList<String> memberList = new ArrayList<>();
    private HashMap<String, Boolean> mapIsCheck = new HashMap<>();

    public JoinMemberAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_join_member, null);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        super.onBindViewHolder(holder, position);
        // The avatar URL is the host resource plus the file key plus headImg as returned by the
        // StrIsEmtyUtils helper; the default avatar covers both loading and failure.
        ImageLoadUtil.displayNetImage(mContext, HostConfig.getResource() + Constant.FILE_KEY
                + StrIsEmtyUtils.isEmpty( getItem(position).headImg), holder.tvIcon, R.mipmap.ic_default_avatar, R.mipmap.ic_default_avatar);
        holder.tvName.setText(getItem(position).name);
        // When the helper yields an empty string for partyPost, a fixed placeholder text is shown
        // instead.
        if ("".equals(StrIsEmtyUtils.isEmpty(getItem(position).partyPost))) {
            holder.tvZw.setText("无职务");
        } else {
            holder.tvZw.setText(getItem( position ).partyPost);
        }
        // The checked state is set on every bind, so a recycled checkbox always matches the member
        // it now shows.
        holder.tvChoosePhone.setChecked(memberList.contains( getItem( position ).id));
    }

    /**
     * Example: an id 7 that is absent gets added, and one that is present gets removed.
     * notifyItemChanged then rebinds the row so the checkbox follows the change.
     */
    public void setSelectedItem(Integer position) {
        if (memberList.contains(getItem(position).id)) {
            memberList.remove(getItem(position).id);
        } else {
            memberList.add(getItem(position).id);
        }
        notifyItemChanged(position);
    }

    /**
     * Returns the shared list itself, so callers see later toggles, and any change they make
     * alters what the adapter shows as checked.
     */
    public ArrayList<String> getMemberList() {
        return memberList;
    }


    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_icon)
        CircleImageView tvIcon;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_zw)
        TextView tvZw;
        @BindView(R.id.tv_choose_phone)
        CheckBox tvChoosePhone;

        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the annotated fields from itemView once, when the holder is created.
            ButterKnife.bind(this, itemView);
        }
    }


}
