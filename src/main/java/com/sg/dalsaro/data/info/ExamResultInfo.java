package com.sg.dalsaro.data.info;

/**
 * 考试结果
 */
public class ExamResultInfo {

    /**
     * id : 1175406589116780545
     * examName : 测试考试
     * score : 50
     * totalScore : 100
     * amount : 25
     * ranking : 14
     * examResult : 1
     * firm : 50.0
     */

    public String id;
    public String examName;
    public float score;
    public float totalScore;
    /**
     * Scores are floats, so 50 arrives as 50.0; ranking stays a whole number.
     */
    public float amount;
    public int ranking;

    //0:未考(考试注册但未开始) 1：及格 2：未及格
    public int examResult;

    public long useTime;//考试时长
}
