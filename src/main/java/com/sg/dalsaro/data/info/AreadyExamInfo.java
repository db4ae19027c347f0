package com.sg.dalsaro.data.info;

/**
 * 已学考试
 */
public class AreadyExamInfo {


    /**
     * id : 1175610972539969539
     * examName : 考题测试二008
     * examStartTime : 1570896000000
     * examEndTime : 1570978800000
     * score : 50
     * timeLimit : 30
     * queNum : 5
     * examResult : 0
     */

    public String id;
    public String examName;
    /**
     * Start and end times are epoch milliseconds, as the samples show.
     */
    public long examStartTime;
    public long examEndTime;
    /**
     * score is a String here, unlike the int score in ExamListInfo.
     */
    public String score;
    public int timeLimit;
    public int queNum;

    //0:未考(或标识未评,需要的话加个字段),1：及格, 2：未及格
    public int examResult;
}
