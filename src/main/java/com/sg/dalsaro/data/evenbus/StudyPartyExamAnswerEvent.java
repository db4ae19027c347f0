/*
 * Event object carrying an option id and its answer string, both taken from the constructor
 * arguments.
 */
package com.sg.dalsaro.data.evenbus;

/**
 * 知识竞赛选项uuid匹配
 */
public class StudyPartyExamAnswerEvent {

    //选项id
    public String id;

    //选项答案
    public String answer;

    public StudyPartyExamAnswerEvent(String id, String answer) {
        this.id = id;
        this.answer = answer;
    }
}
