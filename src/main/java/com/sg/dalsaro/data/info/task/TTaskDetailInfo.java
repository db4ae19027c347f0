/*
 * Carries one task assignment between Android components through a Parcel: the nested task
 * definition, media and file attachments, requester and executor data, and a child flag.
 * writeToParcel writes the outer fields in a fixed order, and the protected Parcel constructor
 * reads them back in that same order. The nested TaskIdBean parcels its own fields the same way
 * and travels as a single Parcelable in the third slot. Each DateInfo field also travels as a
 * nested Parcelable. Parcel rebuilds both classes through their CREATOR fields, so those must stay
 * public static final and keep that name.
 */
package com.sg.dalsaro.data.info.task;

import android.os.Parcel;
import android.os.Parcelable;

import com.sg.dalsaro.data.info.DateInfo;

/**
 * 任务信息
 */
public class TTaskDetailInfo implements Parcelable {

    public String id;
    public String parentId;
    public TaskIdBean taskId;
    public String photoid;
    public String photoName;
    public String audioId;
    public String audioName;
    public String videoId;
    public String videoName;
    public String fileId;
    public String fileName;
    public String finishContent;
    public DateInfo finishTime; //时间
    public String isRequest;
    public String state;
    public String requestUnitId;
    public String requestUnitName;
    public String requestAreaId;
    public String requestAreaName;
    public String requestUserId;
    public String requestUserName;
    public String executeUserId;
    public String executeUserName;
    public String executeIPAddress;
    public String rank;
    public String isOperate;//能否接收

    public boolean hasChild; //是否还有下层子级

    /**
     * Task definition embedded in an assignment under taskId; it has its own CREATOR so the outer
     * class can write and read it as one nested value.
     */
    public static class TaskIdBean implements Parcelable {
        /**
         * A primitive, so it defaults to 0 rather than null and travels with writeInt.
         */
        public int enabledFlag;
        public String createdBy;
        public DateInfo createdDate;
        public String lastUpdatedBy;
        public DateInfo lastUpdatedDate;
        public String id;
        public String taskType;
        public String taskTypeChild;
        public String requestUnit1;
        public String requestUnit2;
        public String requestUnit21;
        public String requestUnit3;
        public String requestUnit4;
        public String requestUnit5;
        public String taskName;
        public String taskContent;
        public String taskPlan;
        public String taskNeed;
        public String taskUrgency;
        public DateInfo taskStartTime;
        public DateInfo taskOverTime;
        public String taskState;
        public String createdUnitId;
        public String createdUnitName;
        public String createdAreaId;
        public String createdAreaName;
        public String parId;
        /**
         * The second int among the strings; reading it as a string, or moving it, would shift
         * every later field onto the wrong value.
         */
        public int taskNumber;
        public String requestUnits;
        public String timeType;
        public String taskExcuteId;
        public String excuteState;
        public String billState;
        public String billUnTaskState;
        public String taskFileUrl;
        public String taskFileName;
        public String baiduyunpanLink;
        public DateInfo taskAutoTime;

        /**
         * Empty constructor; every field keeps its Java default, null for objects and 0 for the
         * two ints.
         */
        public TaskIdBean() {
        }

        /**
         * Reads fields in exactly the order writeToParcel emits them. A Parcel stores no field
         * names, so adding, removing or reordering a field here without the same change in
         * writeToParcel misreads every field after it.
         */
        protected TaskIdBean(Parcel in) {
            enabledFlag = in.readInt();
            createdBy = in.readString();
            // readParcelable needs a class loader to locate the DateInfo creator; a DateInfo
            // written as null comes back as null.
            createdDate = in.readParcelable(DateInfo.class.getClassLoader());
            lastUpdatedBy = in.readString();
            lastUpdatedDate = in.readParcelable(DateInfo.class.getClassLoader());
            id = in.readString();
            taskType = in.readString();
            taskTypeChild = in.readString();
            requestUnit1 = in.readString();
            requestUnit2 = in.readString();
            requestUnit21 = in.readString();
            requestUnit3 = in.readString();
            requestUnit4 = in.readString();
            requestUnit5 = in.readString();
            taskName = in.readString();
            taskContent = in.readString();
            taskPlan = in.readString();
            taskNeed = in.readString();
            taskUrgency = in.readString();
            taskStartTime = in.readParcelable(DateInfo.class.getClassLoader());
            taskOverTime = in.readParcelable(DateInfo.class.getClassLoader());
            taskState = in.readString();
            createdUnitId = in.readString();
            createdUnitName = in.readString();
            createdAreaId = in.readString();
            createdAreaName = in.readString();
            parId = in.readString();
            taskNumber = in.readInt();
            requestUnits = in.readString();
            timeType = in.readString();
            taskExcuteId = in.readString();
            excuteState = in.readString();
            billState = in.readString();
            billUnTaskState = in.readString();
            taskFileUrl = in.readString();
            taskFileName = in.readString();
            baiduyunpanLink = in.readString();
            taskAutoTime = in.readParcelable(DateInfo.class.getClassLoader());
        }

        /**
         * Parcel finds this field by its name when it unmarshals the type; the outer constructor
         * reaches it when it reads the taskId slot.
         */
        public static final Creator<TaskIdBean> CREATOR = new Creator<TaskIdBean>() {
            @Override
            public TaskIdBean createFromParcel(Parcel in) {
                return new TaskIdBean(in);
            }

            @Override
            public TaskIdBean[] newArray(int size) {
                // Returns an array of the requested size that holds only nulls.
                return new TaskIdBean[size];
            }
        };

        @Override
        public int describeContents() {
            // Returns 0, which declares no file descriptors among the contents.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // This order is the layout that the Parcel constructor above reads back.
            dest.writeInt(enabledFlag);
            dest.writeString(createdBy);
            // The flags pass through, so each nested DateInfo is written with the same flags as
            // this object.
            dest.writeParcelable(createdDate, flags);
            dest.writeString(lastUpdatedBy);
            dest.writeParcelable(lastUpdatedDate, flags);
            dest.writeString(id);
            dest.writeString(taskType);
            dest.writeString(taskTypeChild);
            dest.writeString(requestUnit1);
            dest.writeString(requestUnit2);
            dest.writeString(requestUnit21);
            dest.writeString(requestUnit3);
            dest.writeString(requestUnit4);
            dest.writeString(requestUnit5);
            dest.writeString(taskName);
            dest.writeString(taskContent);
            dest.writeString(taskPlan);
            dest.writeString(taskNeed);
            dest.writeString(taskUrgency);
            dest.writeParcelable(taskStartTime, flags);
            dest.writeParcelable(taskOverTime, flags);
            dest.writeString(taskState);
            dest.writeString(createdUnitId);
            dest.writeString(createdUnitName);
            dest.writeString(createdAreaId);
            dest.writeString(createdAreaName);
            dest.writeString(parId);
            dest.writeInt(taskNumber);
            dest.writeString(requestUnits);
            dest.writeString(timeType);
            dest.writeString(taskExcuteId);
            dest.writeString(excuteState);
            dest.writeString(billState);
            dest.writeString(billUnTaskState);
            dest.writeString(taskFileUrl);
            dest.writeString(taskFileName);
            dest.writeString(baiduyunpanLink);
            // Last value in the layout; new fields added after it in both methods leave the
            // earlier positions unchanged.
            dest.writeParcelable(taskAutoTime, flags);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0, which declares no file descriptors among the contents.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order defines the layout that the Parcel constructor mirrors: 27 values, ending
        // with hasChild.
        dest.writeString(this.id);
        dest.writeString(this.parentId);
        // writeParcelable records the class name before the data, so a null taskId survives the
        // round trip as null.
        dest.writeParcelable(this.taskId, flags);
        dest.writeString(this.photoid);
        dest.writeString(this.photoName);
        dest.writeString(this.audioId);
        dest.writeString(this.audioName);
        dest.writeString(this.videoId);
        dest.writeString(this.videoName);
        dest.writeString(this.fileId);
        dest.writeString(this.fileName);
        dest.writeString(this.finishContent);
        dest.writeParcelable(this.finishTime, flags);
        dest.writeString(this.isRequest);
        dest.writeString(this.state);
        dest.writeString(this.requestUnitId);
        dest.writeString(this.requestUnitName);
        dest.writeString(this.requestAreaId);
        dest.writeString(this.requestAreaName);
        dest.writeString(this.requestUserId);
        dest.writeString(this.requestUserName);
        dest.writeString(this.executeUserId);
        dest.writeString(this.executeUserName);
        dest.writeString(this.executeIPAddress);
        dest.writeString(this.rank);
        dest.writeString(this.isOperate);
        // The flag travels as one byte, 1 for true and 0 for false.
        dest.writeByte(this.hasChild ? (byte) 1 : (byte) 0);
    }

    /**
     * Empty constructor for building an instance in code; objects start null and hasChild starts
     * false.
     */
    public TTaskDetailInfo() {
    }

    protected TTaskDetailInfo(Parcel in) {
        this.id = in.readString();
        this.parentId = in.readString();
        // Uses TaskIdBean's class loader to resolve its CREATOR; this read must stay third to
        // match the write side.
        this.taskId = in.readParcelable(TaskIdBean.class.getClassLoader());
        this.photoid = in.readString();
        this.photoName = in.readString();
        this.audioId = in.readString();
        this.audioName = in.readString();
        this.videoId = in.readString();
        this.videoName = in.readString();
        this.fileId = in.readString();
        this.fileName = in.readString();
        this.finishContent = in.readString();
        this.finishTime = in.readParcelable(DateInfo.class.getClassLoader());
        this.isRequest = in.readString();
        this.state = in.readString();
        this.requestUnitId = in.readString();
        this.requestUnitName = in.readString();
        this.requestAreaId = in.readString();
        this.requestAreaName = in.readString();
        this.requestUserId = in.readString();
        this.requestUserName = in.readString();
        this.executeUserId = in.readString();
        this.executeUserName = in.readString();
        this.executeIPAddress = in.readString();
        this.rank = in.readString();
        this.isOperate = in.readString();
        // Any nonzero byte reads as true, so the 1 or 0 written above round-trips exactly.
        this.hasChild = in.readByte() != 0;
    }

    /**
     * Parcel looks up this field when it unmarshals the type; createFromParcel only delegates to
     * the protected constructor.
     */
    public static final Parcelable.Creator<TTaskDetailInfo> CREATOR = new Parcelable.Creator<TTaskDetailInfo>() {
        @Override
        public TTaskDetailInfo createFromParcel(Parcel source) {
            return new TTaskDetailInfo(source);
        }

        @Override
        public TTaskDetailInfo[] newArray(int size) {
            return new TTaskDetailInfo[size];
        }
    };
}
