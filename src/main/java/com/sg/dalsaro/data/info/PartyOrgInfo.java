/*
 * Describes one party organisation for selection: short and full name, id, code and a childrened
 * int, passable as a Parcel. writeToParcel and the Parcel constructor keep declaration order, name
 * first and childrened last.
 */
package com.sg.dalsaro.data.info;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 注册-党组织选择包围实体类
 */
public class PartyOrgInfo implements Parcelable {


    /**
     * code : 884655945031552
     * fullName : 辉州市-璐市-和谐社区-金吕路基层治理委员会
     * id : 1176051479723909121
     * name : 金吕路基层治理委员会
     * childrened : 0
     */

    public String name;
    public String fullName;
    public String id;
    public String code;
    public int childrened;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must stay identical to the Parcel constructor, or strings land in the wrong
        // fields.
        dest.writeString(this.name);
        dest.writeString(this.fullName);
        dest.writeString(this.id);
        dest.writeString(this.code);
        dest.writeInt(this.childrened);
    }

    public PartyOrgInfo() {
    }

    protected PartyOrgInfo(Parcel in) {
        this.name = in.readString();
        this.fullName = in.readString();
        this.id = in.readString();
        this.code = in.readString();
        this.childrened = in.readInt();
    }

    /**
     * Android finds this field by name to rebuild instances and arrays.
     */
    public static final Parcelable.Creator<PartyOrgInfo> CREATOR = new Parcelable.Creator<PartyOrgInfo>() {
        @Override
        public PartyOrgInfo createFromParcel(Parcel source) {
            return new PartyOrgInfo(source);
        }

        @Override
        public PartyOrgInfo[] newArray(int size) {
            return new PartyOrgInfo[size];
        }
    };

    /**
     * Debug text listing every field; a null string prints inside the quotes, for example
     * name='null'.
     */
    @Override
    public String toString() {
        return "PartyOrgInfo{" +
                "name='" + name + '\'' +
                ", fullName='" + fullName + '\'' +
                ", id='" + id + '\'' +
                ", code='" + code + '\'' +
                ", childrened=" + childrened +
                '}';
    }
}
