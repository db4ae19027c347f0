/*
 * Describes one area node for a picker, with its child areas in list, so the tree nests as deep as
 * the data does.
 */
package com.sg.dalsaro.data.info;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * 地区区域地址选择列表
 */
public class AddressInfo implements IPickerViewData {

    /**
     * areaid : 120000152340
     * name : 敖汉旗
     * father : 3303
     * pinyin : AOHANQI
     * firstStr : A
     * list : []
     */

    public String areaid;
    public String name;
    public String father;
    public String pinyin;
    public String firstStr;
    public List<AddressInfo> list;

    @Override
    public String toString() {
        return name;
    }

    /**
     * The picker labels the row with name, and toString returns the same name, so both show
     * identical text.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }
}
