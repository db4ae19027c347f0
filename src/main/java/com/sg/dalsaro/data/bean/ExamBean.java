/*
 * Plain holder for one answer option, with its display text and its checked state, all set by the
 * constructor.
 */
package com.sg.dalsaro.data.bean;

public class ExamBean {

    public boolean isCheck;
    public String answer; //答案
    public String answerText;//答案文本

    public ExamBean(boolean isCheck, String answer,String answerText) {
        this.isCheck = isCheck;
        this.answer = answer;
        this.answerText = answerText;
    }
}
