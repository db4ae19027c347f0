/** Stand-in for Android-PickerView 3.x (not served by any registry): only the members this app calls. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.view.View;

import java.util.Calendar;
import java.util.Date;

/**
 * A date/time dialog with one wheel (NumberPicker) per field shown, tagged "year", "month" (1-12),
 * "day", "hour", "minute", "second". The year wheel runs over the range's years, and the month and
 * day wheels stop at the range's ends in its first and last years. 确定 passes the chosen date
 * (fields not shown keep the initial date's value) to the listener and dismisses; 取消 dismisses.
 */
public class TimePickerView {

    public interface OnTimeSelectListener {
        void onTimeSelect(Date date, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnTimeSelectListener listener;
        private boolean[] type = {true, true, true, true, true, true};
        private Calendar date;
        private Calendar start;
        private Calendar end;
        private String title = "";
        private int submitColor;
        private int cancelColor;
        private int textColorCenter;

        public Builder(Context context, OnTimeSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        /** Which wheels show: year, month, day, hours, minutes, seconds. */
        public Builder setType(boolean[] type) {
            this.type = type;
            return this;
        }

        public Builder setDate(Calendar date) {
            this.date = date;
            return this;
        }

        public Builder setRangDate(Calendar start, Calendar end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public Builder setTitleText(String title) {
            this.title = title;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        public TimePickerView build() {
            return new TimePickerView(this);
        }
    }

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] TAGS = {"year", "month", "day", "hour", "minute", "second"};
    private static final int[] MAX = {0, 12, 31, 23, 59, 59};

    private final PickerDialog picker;
    private final PickerDialog.Wheel[] wheels = new PickerDialog.Wheel[6];
    private final Calendar initial;
    private final Calendar start;
    private final Calendar end;

    private TimePickerView(Builder b) {
        initial = (Calendar) (b.date != null ? b.date : Calendar.getInstance()).clone();
        start = b.start != null ? b.start : year(1900, 0, 1);
        end = b.end != null ? b.end : year(2100, 11, 31);
        picker = new PickerDialog(b.context, b.title, "取消", "确定");
        if (b.submitColor != 0) picker.submit.setTextColor(b.submitColor);
        if (b.cancelColor != 0) picker.cancel.setTextColor(b.cancelColor);
        for (int i = 0; i < 6; i++) {
            if (i >= b.type.length || !b.type[i]) continue;
            wheels[i] = picker.addWheel(TAGS[i], b.textColorCenter);
            if (i == 0) wheels[i].setRange(start.get(Calendar.YEAR), end.get(Calendar.YEAR));
            else wheels[i].setRange(i == 1 || i == 2 ? 1 : 0, MAX[i]);
            wheels[i].setValue(value(initial, i));
        }
        for (PickerDialog.Wheel wheel : wheels) {
            if (wheel != null) wheel.onChange = this::limitMonthAndDay;
        }
        limitMonthAndDay();
        picker.submit.setOnClickListener(v -> {
            b.listener.onTimeSelect(chosen().getTime(), v);
            picker.dialog.dismiss();
        });
    }

    private static Calendar year(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month, day);
        return c;
    }

    /** Field i of c as its wheel shows it (months from 1). */
    private static int value(Calendar c, int i) {
        return i == 1 ? c.get(Calendar.MONTH) + 1 : c.get(FIELDS[i]);
    }

    private int value(int i) {
        return wheels[i] != null ? wheels[i].getValue() : value(initial, i);
    }

    /** Fits the month and day wheels to the chosen year and month, and to the range's ends. */
    private void limitMonthAndDay() {
        int y = value(0);
        boolean firstYear = y == start.get(Calendar.YEAR);
        boolean lastYear = y == end.get(Calendar.YEAR);
        if (wheels[1] != null) {
            wheels[1].setRange(firstYear ? value(start, 1) : 1, lastYear ? value(end, 1) : 12);
        }
        int m = value(1);
        if (wheels[2] != null) {
            int days = year(y, m - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
            boolean firstMonth = firstYear && m == value(start, 1);
            boolean lastMonth = lastYear && m == value(end, 1);
            wheels[2].setRange(firstMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                    lastMonth ? Math.min(days, end.get(Calendar.DAY_OF_MONTH)) : days);
        }
    }

    private Calendar chosen() {
        Calendar c = (Calendar) initial.clone();
        int day = value(2);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.YEAR, value(0));
        c.set(Calendar.MONTH, value(1) - 1);
        c.set(Calendar.DAY_OF_MONTH, Math.min(day, c.getActualMaximum(Calendar.DAY_OF_MONTH)));
        for (int i = 3; i < 6; i++) c.set(FIELDS[i], value(i));
        return c;
    }

    public void show() {
        picker.dialog.show();
    }
}
