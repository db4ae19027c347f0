/*
 * Event object carrying the relId string passed to its constructor.
 */
package com.sg.dalsaro.data.evenbus;

/**
 * 公共动态点赞监听
 */
public class PublicDynamicLikeEvent {

    //关联bizId
    public String relId;

    public PublicDynamicLikeEvent(String relId) {
        this.relId = relId;
    }
}
