package com.sg.dalsaro.data.evenbus;

/**
 * 监听首页添加收藏匹配
 */
public class CollectEvent {
}
