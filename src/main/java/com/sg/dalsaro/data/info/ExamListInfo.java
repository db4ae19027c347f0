package com.sg.dalsaro.data.info;

/**
 * 考试列表
 */
public class ExamListInfo {

    /**
     * id : 1168671579840651266
     * examName : 考试题目
     * examStartTime : 1567089600000
     * examEndTime : 1567262400000
     * score : 50
     * timeLimit : 60
     * queNum : 23
     * examResult : 2
     */

    public String id;
    public String examName;
    public long examStartTime;
    public long examEndTime;
    /**
     * score is an int here, but a String in AreadyExamInfo and a float in ExamResultInfo.
     */
    public int score;
    public int timeLimit;
    public int queNum;

    //0未考 1及格 2未及格
    public int examResult;
}
