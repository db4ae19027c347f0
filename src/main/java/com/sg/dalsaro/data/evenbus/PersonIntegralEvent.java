/*
 * Event object carrying the keyword string passed to its constructor.
 */
package com.sg.dalsaro.data.evenbus;

/**
 * 积分个人排行筛选监听
 */
public class PersonIntegralEvent {

    //个人名称
    public String keyWord;

    public PersonIntegralEvent(String keyWord) {
        this.keyWord = keyWord;
    }
}
