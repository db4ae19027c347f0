/*
 * Carries one branch meeting (status, theme, text fields, the meeting, start, end and sign-in
 * times as longs, and the attendee list) and can be handed between Android components as a Parcel.
 * writeToParcel and the Parcel constructor must visit fields in the same order, id first although
 * it is declared late; CREATOR rebuilds objects through that constructor, and attendees go through
 * PartyMemberInfo's own CREATOR.
 */
package com.sg.dalsaro.data.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 支部会议列表查询接口
 */
public class BranchInfo implements Parcelable {

    public int status;
    public String theme;
    public String context;
    public String request;
    public String files;
    public String address;
    public long meetingDate;
    public long startTime;
    public long endTime;
    public long signStartTime;
    public long signEndTime;
    public List<PartyMemberInfo> userList;
    public String type;
    public String id;
    public String typeName;
    public String userId;


    //status值 0未开始 1进行中 2已签到 4签到失败 3已结束



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the parcel layout; a field added here must be read at the same position in
        // the Parcel constructor, or every later value is misread.
        dest.writeString(this.id);
        dest.writeInt(this.status);
        dest.writeString(this.theme);
        dest.writeString(this.context);
        dest.writeString(this.request);
        dest.writeString(this.files);
        dest.writeString(this.address);
        dest.writeLong(this.meetingDate);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeLong(this.signStartTime);
        dest.writeLong(this.signEndTime);
        // Each attendee is written by its own writeToParcel; a null list reads back as null.
        dest.writeTypedList(this.userList);
        dest.writeString(this.type);
        dest.writeString(this.typeName);
        dest.writeString(this.userId);
    }

    public BranchInfo() {
    }

    protected BranchInfo(Parcel in) {
        this.id = in.readString();
        this.status = in.readInt();
        this.theme = in.readString();
        this.context = in.readString();
        this.request = in.readString();
        this.files = in.readString();
        this.address = in.readString();
        this.meetingDate = in.readLong();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.signStartTime = in.readLong();
        this.signEndTime = in.readLong();
        // Relies on PartyMemberInfo keeping its own write and read orders matched as well.
        this.userList = in.createTypedArrayList(PartyMemberInfo.CREATOR);
        this.type = in.readString();
        this.typeName = in.readString();
        this.userId = in.readString();
    }

    public static final Parcelable.Creator<BranchInfo> CREATOR = new Parcelable.Creator<BranchInfo>() {
        @Override
        public BranchInfo createFromParcel(Parcel source) {
            return new BranchInfo(source);
        }

        @Override
        public BranchInfo[] newArray(int size) {
            return new BranchInfo[size];
        }
    };
}
