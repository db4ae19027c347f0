/*
 * Formats epoch milliseconds or Dates into strings in the default locale and time zone, each call
 * building its own SimpleDateFormat, plus one ordering check.
 */
package com.velroro.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 日期格式化
 */
public class DateUtil {

    public static String dateToStr(String pattern, Date date) {
        // A fresh formatter per call means no SimpleDateFormat, which is not thread-safe, is
        // shared between callers.
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(date);
    }

    /**
     * yyyy-MM-dd
     */
    public static String LongToDate(long time) {
        return dateToStr("yyyy-MM-dd", new Date(time));
    }

    /**
     * HH:mm
     */
    public static String LongToTime(long time) {
        return dateToStr("HH:mm", new Date(time));
    }

    /**
     * yyyy-MM
     */
    public static String LongToYMDate(long time) {
        return dateToStr("yyyy-MM", new Date(time));
    }

    public static String getCurrentDateYYMM() {
        return LongToYMDate(System.currentTimeMillis());
    }

    public static String getCurrentDateHHMMSS() {
        // Six digits with no separators, e.g. 09:05:07 becomes "090507".
        return dateToStr("HHmmss", new Date());
    }

    /**
     * Whether date is later than other.
     */
    public static boolean compareDate(Date date, Date other) {
        // Strictly later: equal dates give false.
        return date.after(other);
    }
}
