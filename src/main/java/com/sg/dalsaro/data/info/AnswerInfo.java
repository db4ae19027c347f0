package com.sg.dalsaro.data.info;

/**
 * 正确、错误、多选答案
 */
public class AnswerInfo {



    /**
     * answer : B
     * type : 0
     */

    public String answer;
    /**
     * type is kept as a String even though the sample shows 0.
     */
    public String type;

}
