/*
 * Binds AreadyFindInfo items to item_home_zxyw rows showing the title, release date, study count
 * and an optional icon loaded from the network. Rows come from onCreateViewHolder and are filled
 * in onBindViewHolder through the nested ViewHolder's @BindView fields.
 */
package com.sg.dalsaro.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.velroro.image.ImageLoadUtil;
import com.velroro.ui.BaseRecyclerAdapter;
import com.velroro.ui.widget.BaseViewHolder;
import com.velroro.utils.DateUtil;
import com.sg.dalsaro.R;
import com.sg.dalsaro.data.info.AreadyFindInfo;

/**
 * 已学课程列表：图标、标题、发布日期和学习人数
 */
public class AreadyFindAdapter extends BaseRecyclerAdapter<AreadyFindInfo, AreadyFindAdapter.ViewHolder> {

    public AreadyFindAdapter(Context context) {
        super(context);
    }

    @Override
    protected boolean useItemAnimation() {
        return false;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_zxyw, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        AreadyFindInfo item = getItem(position);
        holder.tvContent.setText(item.title);
        // The release date is shown just as DateUtil.LongToDate formats it, with no time call
        // made.
        holder.tvData.setText(DateUtil.LongToDate(item.releaseDate));
        // For example, a studyNum of 120 reads "120人学习".
        holder.tvReadNumber.setText(item.studyNum + "人学习");
        // Rows without an icon address hide the icon.
        if (TextUtils.isEmpty(item.iconHref)) {
            // GONE removes the icon from the layout as well as hiding it.
            holder.tvIcon.setVisibility(View.GONE);
        } else {
            // Visibility is set back explicitly because a reused row may have hidden the icon for
            // an earlier item.
            holder.tvIcon.setVisibility(View.VISIBLE);
            // dzywz_default is passed for both drawable arguments of displayNetImage.
            ImageLoadUtil.displayNetImage(mContext, item.iconHref, holder.tvIcon, R.drawable.dzywz_default, R.drawable.dzywz_default);
        }
    }

    static class ViewHolder extends BaseViewHolder {
        @BindView(R.id.tv_icon)
        ImageView tvIcon;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_data)
        TextView tvData;
        @BindView(R.id.tv_read_number)
        TextView tvReadNumber;

        public ViewHolder(View itemView) {
            super(itemView);
        }
    }
}
