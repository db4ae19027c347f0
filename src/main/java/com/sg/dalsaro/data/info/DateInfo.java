/*
 * Parcelable holder for one millisecond timestamp, so it can travel between Android components
 * inside an Intent or Bundle.
 */
package com.sg.dalsaro.data.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 任务系统的时间对象（任务详情JSON里以对象传来），time为毫秒时间戳
 */
public class DateInfo implements Parcelable {

    public long time;

    public DateInfo() {
    }

    protected DateInfo(Parcel in) {
        // Reads the single long that writeToParcel wrote. If fields are added, reads and writes
        // must stay in the same order.
        time = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(time);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android finds this static CREATOR by name when it rebuilds instances from a Parcel, so it
     * must stay public static and keep this name.
     */
    public static final Creator<DateInfo> CREATOR = new Creator<DateInfo>() {
        @Override
        public DateInfo createFromParcel(Parcel in) {
            return new DateInfo(in);
        }

        @Override
        public DateInfo[] newArray(int size) {
            return new DateInfo[size];
        }
    };
}
