/*
 * Holds one online resource entry: an int type, an int resource id and a name, all set by the
 * constructor.
 */
package com.sg.dalsaro.data.entity;

/**
 * 党员在线-网络资源
 */
public class StudyOnlineResourceEntity {

    public int type;

    public int resId;

    public String name;

    public StudyOnlineResourceEntity(int type, int resId, String name) {
        this.type = type;
        this.resId = resId;
        this.name = name;
    }
}
