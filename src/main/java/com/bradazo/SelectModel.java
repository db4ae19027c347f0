/*
 * Two picking modes whose toString gives their number: "0" for SINGLE, "1" for MULTI.
 */
package com.bradazo;

/**
 * 选择模式：单选或多选；toString是它的编号，随intent传给PhotoPickerActivity
 */
public enum SelectModel {
    SINGLE(0), MULTI(1);

    private final int value;

    SelectModel(int value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
