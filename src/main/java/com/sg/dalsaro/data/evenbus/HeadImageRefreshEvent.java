/*
 * Event object carrying the int type passed to its constructor.
 */
package com.sg.dalsaro.data.evenbus;

/**
 * 刷新头像页面或者是为您点赞
 */
public class HeadImageRefreshEvent {

    public int type;

    public HeadImageRefreshEvent(int type) {
        this.type = type;
    }
}
