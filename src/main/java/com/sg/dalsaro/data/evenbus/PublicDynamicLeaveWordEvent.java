/*
 * Event object carrying the relId string passed to its constructor.
 */
package com.sg.dalsaro.data.evenbus;

/**
 * 公共动态评论监听
 */
public class PublicDynamicLeaveWordEvent {

    //评论id
    public String relId;

    public PublicDynamicLeaveWordEvent(String relId) {
        this.relId = relId;
    }
}
