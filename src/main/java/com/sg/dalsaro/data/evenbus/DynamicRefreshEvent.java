/*
 * Event object carrying one int type; unless a caller assigns it, it stays zero.
 */
package com.sg.dalsaro.data.evenbus;

/**
 * 动态刷新页面
 */
public class DynamicRefreshEvent {

    public int type;
}
