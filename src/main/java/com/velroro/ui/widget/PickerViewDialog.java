/*
 * Static helpers that build and show pickerview dialogs: three date pickers, a time-of-day picker
 * and a three-level options picker. Each color argument is a color resource ID resolved with
 * ContextCompat.getColor, not a raw color value. The choice reaches the caller only through the
 * listener passed in. Nothing is returned or kept.
 */
package com.velroro.ui.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.TimePickerView;
import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Description : 选择控件的弹出框 封装类
 */

public class PickerViewDialog {

    /**
     * 选择指定日期范围时间
     */
    public static void pickTimeOfDate(Context context, Calendar startDate, Calendar endDate, Calendar selectData, TimePickerView.OnTimeSelectListener onTimeSelectListener, int subColor, int cancelColor, int txtCColor) {

        // The caller supplies the range and the initial selection. The six type flags stand for
        // year, month, day, hour, minute and second, so only the date wheels show here.
        TimePickerView pvTime = new TimePickerView.Builder(context, onTimeSelectListener)
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setDate(selectData)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setTitleText("选择时间")
                .setSubmitColor(ContextCompat.getColor(context, subColor))
                .setCancelColor(ContextCompat.getColor(context, cancelColor))
                .setTextColorCenter(ContextCompat.getColor(context, txtCColor))
                .build();
        pvTime.show();
    }


    /**
     * 从49到2050年
     */
    public static void pickTimeOfDate(Context context, Calendar selectData, TimePickerView.OnTimeSelectListener onTimeSelectListener, int subColor, int cancelColor, int txtCColor) {
        TimePickerView pvTime;
        Date date = new Date();
        date.setTime(System.currentTimeMillis());
        Calendar startDate = Calendar.getInstance();
        // getInstance starts at the current moment, and set(year, month, day) changes only the
        // date fields. So startDate becomes 1 January 1949 at the current clock time, not at
        // midnight.
        startDate.set(1949, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        // The range ends with the last day of 2050.
        endDate.set(2050, Calendar.DECEMBER, 31);

        pvTime = new TimePickerView.Builder(context, onTimeSelectListener)
                .setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setDate(selectData)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setTitleText("选择时间")
                .setSubmitColor(ContextCompat.getColor(context, subColor))
                .setCancelColor(ContextCompat.getColor(context, cancelColor))
                .setTextColorCenter(ContextCompat.getColor(context, txtCColor))
                .build();
        pvTime.show();
    }

    /**
     * 从2000年1月1号开始
     */
    public static void pickTimeOfTMDate(Context context, Calendar selectData, TimePickerView.OnTimeSelectListener onTimeSelectListener, int subColor, int cancelColor, int txtCColor) {
        TimePickerView pvTime;
        Date date = new Date();
        date.setTime(System.currentTimeMillis());
        Calendar startDate = Calendar.getInstance();
        // As above, startDate keeps the current time of day, so the lower bound is 1 January 2000
        // at that time.
        startDate.set(2000, Calendar.JANUARY, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, Calendar.DECEMBER, 31);

        // Flags true, true, false show only year and month. The range runs from 1 January 2000 to
        // 31 December 2050.
        pvTime = new TimePickerView.Builder(context, onTimeSelectListener)
                .setType(new boolean[]{true, true, false, false, false, false})//只显示年月
                .setDate(selectData)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setTitleText("选择时间")
                .setSubmitColor(ContextCompat.getColor(context, subColor))
                .setCancelColor(ContextCompat.getColor(context, cancelColor))
                .setTextColorCenter(ContextCompat.getColor(context, txtCColor))
                .build();
        pvTime.show();
    }


    /**
     * 只选择时分
     */
    public static void pickOfTime(Context context, Calendar selectData, TimePickerView.OnTimeSelectListener onTimeSelectListener, int subColor, int cancelColor, int txtCColor) {
        TimePickerView pvTime;
        Date date = new Date();
        date.setTime(System.currentTimeMillis());
        Calendar startDate = Calendar.getInstance();
        // The range starts at the current moment rather than at a fixed date and ends on 31
        // December 2050. Only the hour and minute wheels (flags four and five) are shown.
        startDate.setTime(new Date());
        Calendar endDate = Calendar.getInstance();
        endDate.set(2050, Calendar.DECEMBER, 31);
        pvTime = new TimePickerView.Builder(context, onTimeSelectListener)
                .setType(new boolean[]{false, false, false, true, true, false})//只显示时分
                .setDate(selectData)
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setTitleText("选择时间")
                .setSubmitColor(ContextCompat.getColor(context, subColor))
                .setCancelColor(ContextCompat.getColor(context, cancelColor))
                .setTextColorCenter(ContextCompat.getColor(context, txtCColor))
                .build();
        pvTime.show();
    }


    /**
     * 多级选项选择框
     */
    public static <T extends IPickerViewData> void showOptionsPickerView(Context context, String title, List<T> datas1, List<List<T>> datas2, List<List<List<T>>> datas3, int subColor, int cancelColor, int txtCColor, int options1, int option2, int options3, OptionsPickerView.OnOptionsSelectListener onOptionsSelectListener) {

        // options1, option2 and options3 are the initial positions of the three wheels. Cyclic
        // false stops each wheel at its ends, and OutSideCancelable false keeps a tap outside from
        // closing the picker.
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(context, onOptionsSelectListener)
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText(title)//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(ContextCompat.getColor(context, txtCColor))//标题文字颜色
                .setSubmitColor(ContextCompat.getColor(context, subColor))//确定按钮文字颜色
                .setCancelColor(ContextCompat.getColor(context, cancelColor))//取消按钮文字颜色
                .setContentTextSize(18)//滚轮文字大小
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(options1, option2, options3)//设置默认选中项
                .setOutSideCancelable(false)//点击外部dismiss default true
                .build();
        // Data goes in after build. Going by the nested list types, datas2.get(i) holds the
        // second-level entries under datas1.get(i), and datas3.get(i).get(j) holds the third-level
        // entries under that.
        pvOptions.setPicker(datas1, datas2, datas3);//三级选择器
        pvOptions.show();
    }


}
