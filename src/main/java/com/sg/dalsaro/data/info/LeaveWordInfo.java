package com.sg.dalsaro.data.info;

import java.io.Serializable;

/**
 * 评论信息
 */
public class LeaveWordInfo implements Serializable {


    /**
     * createUser : 00000
     * relId : 1162336508163457538
     * createTime : 1566123505000
     * id : 1162338592217993218
     * createName : 系统管理员
     * context : fwffef
     */

    public String createUser;
    /**
     * All fields must stay serializable, since PartyDynamicInfo serializes lists of these.
     */
    public String relId;
    public long createTime;
    public String id;
    public String createName;
    public String context;
}
