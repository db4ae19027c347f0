/*
 * Generic callback where T is the item type, passed back together with its position.
 */
package com.velroro.ui.widget;

/**
 * 列表弹出框选中一项的回调：序号和该项
 */
public interface ItemsSelectListener<T> {
    void itemSelectBack(int which, T item);
}
