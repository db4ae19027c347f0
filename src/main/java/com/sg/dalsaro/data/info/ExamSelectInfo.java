/*
 * One answer option with an id, text and checked state, passable as a Parcel and nested inside
 * ExamInfo's option list.
 */
package com.sg.dalsaro.data.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 单选多选题目选项
 */
public class ExamSelectInfo implements Parcelable {


    public String id;
    public String text;
    public boolean isChecked;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.text);
        // The flag goes out as byte 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
    }

    public ExamSelectInfo() {
    }

    protected ExamSelectInfo(Parcel in) {
        this.id = in.readString();
        this.text = in.readString();
        this.isChecked = in.readByte() != 0;
    }

    /**
     * ExamInfo rebuilds its option list through this creator.
     */
    public static final Parcelable.Creator<ExamSelectInfo> CREATOR = new Parcelable.Creator<ExamSelectInfo>() {
        @Override
        public ExamSelectInfo createFromParcel(Parcel source) {
            return new ExamSelectInfo(source);
        }

        @Override
        public ExamSelectInfo[] newArray(int size) {
            return new ExamSelectInfo[size];
        }
    };
}
