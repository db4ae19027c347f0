/*
 * Describes one branch member (name, id, post, phone, a checked flag, the ints updatePosted,
 * phoneed and viewed, and memId) and can travel as a Parcel, including inside BranchInfo's
 * attendee list. writeToParcel and the Parcel constructor follow declaration order, headImg first
 * and memId last.
 */
package com.sg.dalsaro.data.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 查询支部成员接口
 */
public class PartyMemberInfo implements Parcelable {


    /**
     * headImg : null
     * name :
     * id : 184
     * partyPost : PARTY_MEMBER
     * phone :
     * isChecked : false
     * updatePosted : 0
     * phoneed : 0
     * viewed : 0
     */

    public String headImg;
    public String name;
    public String id;
    public String partyPost;
    public String phone;
    public boolean isChecked;
    public int updatePosted;
    public int phoneed;
    public int viewed;
    public String memId;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.headImg);
        dest.writeString(this.name);
        dest.writeString(this.id);
        dest.writeString(this.partyPost);
        dest.writeString(this.phone);
        // Written as byte 1 or 0; reading treats any nonzero byte as true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.updatePosted);
        dest.writeInt(this.phoneed);
        dest.writeInt(this.viewed);
        // memId sits last in both methods, so both sides must change together whenever a field is
        // added or moved.
        dest.writeString(this.memId);
    }

    public PartyMemberInfo() {
    }

    protected PartyMemberInfo(Parcel in) {
        this.headImg = in.readString();
        this.name = in.readString();
        this.id = in.readString();
        this.partyPost = in.readString();
        this.phone = in.readString();
        this.isChecked = in.readByte() != 0;
        this.updatePosted = in.readInt();
        this.phoneed = in.readInt();
        this.viewed = in.readInt();
        this.memId = in.readString();
    }

    /**
     * BranchInfo passes this creator to createTypedArrayList to rebuild its member list.
     */
    public static final Parcelable.Creator<PartyMemberInfo> CREATOR = new Parcelable.Creator<PartyMemberInfo>() {
        @Override
        public PartyMemberInfo createFromParcel(Parcel source) {
            return new PartyMemberInfo(source);
        }

        @Override
        public PartyMemberInfo[] newArray(int size) {
            return new PartyMemberInfo[size];
        }
    };
}
