/*
 * Implemented by item types so a list dialog can show each item by the returned name.
 */
package com.velroro.ui.widget;

/**
 * 列表弹出框的一项：显示的名称
 */
public interface DialogItem {
    String getDialogItemName();
}
