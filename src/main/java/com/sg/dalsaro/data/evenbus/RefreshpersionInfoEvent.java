package com.sg.dalsaro.data.evenbus;

/**
 * 设置资料页面刷新
 */
public class RefreshpersionInfoEvent {
}
