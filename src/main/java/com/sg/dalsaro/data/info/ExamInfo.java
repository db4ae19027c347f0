/*
 * Holds one exam question with its options and the answer and myAnswer strings, and can be passed
 * between Android components as a Parcel. Fields are written and read in declaration order,
 * analysis first and selectList last; selects holds a single string while selectList holds the
 * options, each parceled through ExamSelectInfo's CREATOR.
 */
package com.sg.dalsaro.data.info;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * 考试详情
 */
public class ExamInfo implements Parcelable {

    /**
     * analysis :
     * id : 1177591513774411777
     * questionDesc : 测试问题
     * questionType : 1
     * questionTypeName : 单选题
     * myAnswer : null
     * answer : B
     * examId : 1177591514819792898
     * queNo : 1
     * selects : null
     * selectList : null
     */

    public String analysis;
    public String id;
    public String questionDesc;
    public String questionType;
    public String questionTypeName;
    public String myAnswer;
    public String answer;
    public String examId;
    public int queNo;
    public String selects;
    public List<ExamSelectInfo> selectList;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the Parcel constructor field for field; queNo is the only int
        // among the strings.
        dest.writeString(this.analysis);
        dest.writeString(this.id);
        dest.writeString(this.questionDesc);
        dest.writeString(this.questionType);
        dest.writeString(this.questionTypeName);
        dest.writeString(this.myAnswer);
        dest.writeString(this.answer);
        dest.writeString(this.examId);
        dest.writeInt(this.queNo);
        dest.writeString(this.selects);
        // Options are written last; a null list reads back as null and an empty one as empty.
        dest.writeTypedList(this.selectList);
    }

    public ExamInfo() {
    }

    protected ExamInfo(Parcel in) {
        this.analysis = in.readString();
        this.id = in.readString();
        this.questionDesc = in.readString();
        this.questionType = in.readString();
        this.questionTypeName = in.readString();
        this.myAnswer = in.readString();
        this.answer = in.readString();
        this.examId = in.readString();
        this.queNo = in.readInt();
        this.selects = in.readString();
        this.selectList = in.createTypedArrayList(ExamSelectInfo.CREATOR);
    }

    /**
     * Android finds this static field by name when unparcelling, and it delegates to the Parcel
     * constructor.
     */
    public static final Parcelable.Creator<ExamInfo> CREATOR = new Parcelable.Creator<ExamInfo>() {
        @Override
        public ExamInfo createFromParcel(Parcel source) {
            return new ExamInfo(source);
        }

        @Override
        public ExamInfo[] newArray(int size) {
            return new ExamInfo[size];
        }
    };
}
