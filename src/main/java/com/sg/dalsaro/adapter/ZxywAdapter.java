/*
 * Fills ListView-style rows for PartyNewsInfo items from item_home_zxyw. Each row shows the title,
 * the release date formatted as yyyy-MM-dd, and the read count after the prefix 浏览. It also shows
 * an icon loaded from iconHref, which is hidden when iconHref is null or empty. A recycled
 * convertView reuses the ViewHolder stored in its tag.
 */
package com.sg.dalsaro.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.velroro.image.ImageLoadUtil;
import com.velroro.utils.DateUtil;
import com.sg.dalsaro.R;
import com.sg.dalsaro.data.info.PartyNewsInfo;
import com.sg.dalsaro.ui.base.BaseZhuAdapter;

import java.util.Date;

public class ZxywAdapter extends BaseZhuAdapter<PartyNewsInfo> {

    public ZxywAdapter(Context context) {
        super(context);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A null convertView means no view can be reused, so a new row and holder are made and the
        // holder is stored as the tag. Otherwise the tag already holds this row's holder.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home_zxyw, null);
            holder = new ViewHolder();
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The views are looked up on every call, whether or not the row is recycled, so the holder
        // always refers to the current row's views.
        holder.tvIcon = (ImageView) convertView.findViewById(R.id.tv_icon);
        holder.tvContent = (TextView) convertView.findViewById(R.id.tv_content);
        holder.tvDate = (TextView) convertView.findViewById(R.id.tv_data);
        holder.tvDw = (TextView) convertView.findViewById(R.id.tv_dw);
        holder.tvReadNumber = (TextView) convertView.findViewById(R.id.tv_read_number);

        holder.tvContent.setText(getItem(position).title);
        // releaseDate goes into new Date(long), so it is read as milliseconds since the epoch. For
        // example, 86400000 is one day after the epoch.
        holder.tvDate.setText(DateUtil.dateToStr("yyyy-MM-dd", new Date(getItem(position).releaseDate)));
        ImageLoadUtil.displayNetImage(context, getItem(position).iconHref, holder.tvIcon, R.drawable.dzywz_default, R.drawable.dzywz_default);
        holder.tvReadNumber.setText("浏览" + getItem(position).readNum);
        // Visibility is set in both branches because a recycled row may still be hidden from an
        // earlier item without an icon.
        if(TextUtils.isEmpty(getItem(position).iconHref)){
            holder.tvIcon.setVisibility(View.GONE);
        }else{
            holder.tvIcon.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    static class ViewHolder {
        ImageView tvIcon;
        TextView tvDate;
        TextView tvReadNumber;
        TextView tvDw;
        TextView tvContent;

    }
}
