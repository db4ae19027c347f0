package com.sg.dalsaro.data.evenbus;

/**
 * 刷新我的发布监听
 */
public class MeetingFbRefreshEvent {

}
