package com.sg.dalsaro.data.info;

import com.bigkoo.pickerview.model.IPickerViewData;

/**
 * One dictionary entry with name, value, sort and a leadered int; pickers label it by name.
 */
public class DictInfo implements IPickerViewData {
    /**
     * leadered : 0
     * name : 县前村县前网格
     * value : 4507085118626535
     * sort : 1
     */

    public int leadered;
    public String name;
    public String value;
    public int sort;

    @Override
    public String getPickerViewText() {
        return name;
    }
}
