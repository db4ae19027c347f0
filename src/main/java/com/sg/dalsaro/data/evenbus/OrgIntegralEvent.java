/*
 * Event object carrying the keyword string passed to its constructor.
 */
package com.sg.dalsaro.data.evenbus;

/**
 * 积分排行支部筛选监听
 */
public class OrgIntegralEvent {

    //支部名称
    public String keyWord;

    public OrgIntegralEvent(String keyWord) {
        this.keyWord = keyWord;
    }
}
