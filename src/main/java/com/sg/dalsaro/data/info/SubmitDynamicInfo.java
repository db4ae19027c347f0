package com.sg.dalsaro.data.info;

public class SubmitDynamicInfo {

    /**
     * status : 1
     * title : ceshi bbbbb
     * context : asdgasdgsdgersdgsdgsdg
     * id : 1189673114224373761
     */

    public String title;
    public String context;
    /**
     * status is a String code even though its values are digits.
     */
    public String id;

    //0:未审批  1：已审批  2：已驳回
    public String status;

    //0全部 1支部内
    public int visibleRange;
}
