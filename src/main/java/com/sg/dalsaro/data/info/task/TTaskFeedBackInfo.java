/*
 * Holds a task's feedback record and passes it through an Android Parcel: photo, audio, video and
 * file ids and names, the finish details, and the task's own fields, all as strings. writeToParcel
 * emits 26 strings in a fixed order, and the protected constructor reads them back in that order,
 * so the two lists must change together. Times here are plain strings rather than DateInfo, so no
 * nested Parcelable or class loader is involved.
 */
package com.sg.dalsaro.data.info.task;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 任务反馈信息
 */

public class TTaskFeedBackInfo implements Parcelable {

    public String id;
    public String photoId;
    public String photoName;
    public String audioId;
    public String audioName;
    public String videoId;
    public String videoName;
    public String fileId;
    public String fileName;

    public String finishContent;
    public String finishTime;
    public String state;
    public String requestUnitId;
    public String requestUnitName;
    /**
     * Only the task's id as a string, where TTaskDetailInfo nests the full task bean.
     */
    public String taskId;
    public String taskType;
    public String taskTypeChild;
    public String taskName;
    public String taskContent;
    public String taskPlan;
    public String taskUrgency;
    public String taskStartTime;
    public String  taskAutoTime;
    public String taskOverTime;
    public String timeType;
    public String  rank;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the layout the constructor reads back; writeString accepts null, and
        // readString returns that null unchanged.
        dest.writeString(this.id);
        dest.writeString(this.photoId);
        dest.writeString(this.photoName);
        dest.writeString(this.audioId);
        dest.writeString(this.audioName);
        dest.writeString(this.videoId);
        dest.writeString(this.videoName);
        dest.writeString(this.fileId);
        dest.writeString(this.fileName);
        dest.writeString(this.finishContent);
        dest.writeString(this.finishTime);
        dest.writeString(this.state);
        dest.writeString(this.requestUnitId);
        dest.writeString(this.requestUnitName);
        dest.writeString(this.taskId);
        dest.writeString(this.taskType);
        dest.writeString(this.taskTypeChild);
        dest.writeString(this.taskName);
        dest.writeString(this.taskContent);
        dest.writeString(this.taskPlan);
        dest.writeString(this.taskUrgency);
        dest.writeString(this.taskStartTime);
        dest.writeString(this.taskAutoTime);
        dest.writeString(this.taskOverTime);
        dest.writeString(this.timeType);
        dest.writeString(this.rank);
    }

    /**
     * Empty constructor; every field starts null.
     */
    public TTaskFeedBackInfo() {
    }

    /**
     * Mirrors writeToParcel one to one. All 26 values are strings, so a read out of order takes
     * its neighbour's value without any error.
     */
    protected TTaskFeedBackInfo(Parcel in) {
        this.id = in.readString();
        this.photoId = in.readString();
        this.photoName = in.readString();
        this.audioId = in.readString();
        this.audioName = in.readString();
        this.videoId = in.readString();
        this.videoName = in.readString();
        this.fileId = in.readString();
        this.fileName = in.readString();
        this.finishContent = in.readString();
        this.finishTime = in.readString();
        this.state = in.readString();
        this.requestUnitId = in.readString();
        this.requestUnitName = in.readString();
        this.taskId = in.readString();
        this.taskType = in.readString();
        this.taskTypeChild = in.readString();
        this.taskName = in.readString();
        this.taskContent = in.readString();
        this.taskPlan = in.readString();
        this.taskUrgency = in.readString();
        this.taskStartTime = in.readString();
        this.taskAutoTime = in.readString();
        this.taskOverTime = in.readString();
        this.timeType = in.readString();
        this.rank = in.readString();
    }

    /**
     * Parcel looks up this field when it unmarshals the type; createFromParcel delegates to the
     * protected constructor.
     */
    public static final Parcelable.Creator<TTaskFeedBackInfo> CREATOR = new Parcelable.Creator<TTaskFeedBackInfo>() {
        @Override
        public TTaskFeedBackInfo createFromParcel(Parcel source) {
            return new TTaskFeedBackInfo(source);
        }

        @Override
        public TTaskFeedBackInfo[] newArray(int size) {
            return new TTaskFeedBackInfo[size];
        }
    };
}
