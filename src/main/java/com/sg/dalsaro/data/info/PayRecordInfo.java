/*
 * One payment record with a month string, int state, auditor, remark, image URL list and long
 * creation time.
 */
package com.sg.dalsaro.data.info;

import java.util.List;

public class PayRecordInfo {
    /**
     * id : 1196183120942419969
     * month : 2029-10
     * name :
     * headImg :
     * orgName :
     * state : 1
     * auditUser : null
     * remark : 0000
     */

    public String id;
    public String month;
    public String name;
    public String headImg;
    public String orgName;
    public String remark;
    public List<String> imgUrls;
    public long createTime;
    public int state;
    public String auditUser;
}
