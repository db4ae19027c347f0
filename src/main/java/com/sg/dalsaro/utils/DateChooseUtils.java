/*
 * Opens date or time pickers that start at the current moment and share three theme colours, and
 * writes the picked value, formatted by DateUtil, into the given TextView. Two chooseTime
 * overloads check the picked time against given bounds through dataComp first, and show a short
 * toast instead of writing when the check fails. The dataComp overloads parse their arguments as
 * HH:mm, compare them strictly, and return false when parsing fails.
 */
package com.sg.dalsaro.utils;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.velroro.ui.widget.PickerViewDialog;
import com.velroro.utils.DateUtil;
import com.velroro.utils.Toasts;
import com.bigkoo.pickerview.TimePickerView;
import com.sg.dalsaro.R;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateChooseUtils {
    public static void chooseDate(Context context, TextView view) {
        PickerViewDialog.pickTimeOfDate(context, Calendar.getInstance(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picked Date is turned into text with DateUtil.LongToDate, and that text
                // replaces the view's content.
                String mDate = DateUtil.LongToDate(date.getTime());
                view.setText(mDate);
            }
        }, R.color.theme_red_color, R.color.theme_grey_color, R.color.theme_black_color);
    }

    public static void chooseYMDate(Context context, TextView view) {
        PickerViewDialog.pickTimeOfDate(context, Calendar.getInstance(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Same full-date picker as chooseDate, but the result is written with the
                // year-month formatter.
                String mDate = DateUtil.LongToYMDate(date.getTime());
                view.setText(mDate);
            }
        }, R.color.theme_red_color, R.color.theme_grey_color, R.color.theme_black_color);
    }

    /**
     * Uses the year/month picker but keeps the same year-month formatter as chooseYMDate.
     */
    public static void chooseYM(Context context, TextView view) {
        PickerViewDialog.pickTimeOfTMDate(context, Calendar.getInstance(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String mDate = DateUtil.LongToYMDate(date.getTime());
                view.setText(mDate);
            }
        }, R.color.theme_red_color, R.color.theme_grey_color, R.color.theme_black_color);
    }

    /**
     * Plain time pick with no range check.
     */
    public static void chooseTime(Context context, TextView view) {
        PickerViewDialog.pickOfTime(context, Calendar.getInstance(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String mDate = DateUtil.LongToTime(date.getTime());
                view.setText(mDate);
            }
        }, R.color.theme_red_color, R.color.theme_grey_color, R.color.theme_black_color);
    }

    /*传入时间 传HH:mm
     * 与前面时间比较合理性
     * tag 1:当前时间大于前面传入的时间      2：当前时间小于前面传入的时间   判断成功执行 如果判断失败 会提示
     * */
    public static void chooseTime(Context context, int tag, String dateString, TextView view) {
        PickerViewDialog.pickOfTime(context, Calendar.getInstance(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String mDate = DateUtil.LongToTime(date.getTime());
                // Example with tag 1 and dateString "09:00": picking 10:30 is written; picking
                // 09:00 or 08:00 shows the toast and leaves the view unchanged.
                if (DateChooseUtils.dataComp(dateString, mDate, tag)) {
                    view.setText(mDate);
                } else {
                    Toasts.showShort(context, "时间选择不合理");
                }
            }
        }, R.color.theme_red_color, R.color.theme_grey_color, R.color.theme_black_color);
    }

    /*传入时间 传HH:mm*/
    public static void chooseTime(Context context, String start, String end, TextView view) {
        PickerViewDialog.pickOfTime(context, Calendar.getInstance(), new TimePickerView.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                String mDate = DateUtil.LongToTime(date.getTime());
                // Example with start "08:00" and end "18:00": 12:00 is accepted, while 08:00 or
                // 18:00 are rejected because both bounds are exclusive.
                if (DateChooseUtils.dataComp(start, mDate, end)) {
                    view.setText(mDate);
                } else {
                    Toasts.showShort(context, "时间选择不合理");
                }
            }
        }, R.color.theme_red_color, R.color.theme_grey_color, R.color.theme_black_color);
    }

    /*
     * 比较两个时间的大小
     *
     * tag 1:start早于end      2：start晚于end
     * */
    public static boolean dataComp(String start, String end, int tag) {
        boolean flag = false;
        // Both strings parse onto the same base day, so comparing getTime orders only the clock
        // times.
        DateFormat df = new SimpleDateFormat("HH:mm");
        try {
            Date dt1 = df.parse(start);
            Date dt2 = df.parse(end);
            // Equal times give false under both tags, and a tag other than 1 or 2 reaches the
            // final return false.
            if (tag == 1) {
                if (dt1.getTime() < dt2.getTime()) flag = true;
                return flag;
            } else if (tag == 2) {
                if (dt1.getTime() > dt2.getTime()) flag = true;
                return flag;
            }
        } catch (ParseException e) {
            // A parse failure prints the trace and falls through to return false.
            e.printStackTrace();
        }
        return false;
    }

    /*
     * 比较两个参数时间大小 都必须返回true 结果才会为true
     * */
    public static boolean dataComp(String start, String middle, String end) {
        DateFormat df = new SimpleDateFormat("HH:mm");
        try {
            Date dt1 = df.parse(start);
            Date dt2 = df.parse(middle);
            Date dt3 = df.parse(end);
            // Both comparisons are strict, so middle must lie strictly between start and end.
            if (dt1.getTime() < dt2.getTime() && dt2.getTime() < dt3.getTime()) {
                return true;
            } else {
                return false;
            }
        } catch (ParseException e) {
            e.printStackTrace();
            return false;
        }
    }
}
