package com.sg.dalsaro.data.evenbus;

/**
 * 刷新已学考试
 */
public class MeetRefreshEvent {
}
