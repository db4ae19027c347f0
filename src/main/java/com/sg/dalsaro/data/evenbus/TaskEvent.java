package com.sg.dalsaro.data.evenbus;

/**
 * 刷新
 */
public class TaskEvent {
}
