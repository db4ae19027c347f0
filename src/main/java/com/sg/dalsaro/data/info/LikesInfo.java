/*
 * One like record: creator account, related id, own id and creator name; Serializable so it can
 * travel inside PartyDynamicInfo.
 */
package com.sg.dalsaro.data.info;

import java.io.Serializable;

/**
 * 点赞人对象
 */
public class LikesInfo implements Serializable {


    /**
     * createUser : 00000
     * relId : 1162336508163457538
     * id : 1162338592217993218
     * createName : 系统管理员
     */

    public String createUser;
    public String relId;
    public String id;
    public String createName;
}
