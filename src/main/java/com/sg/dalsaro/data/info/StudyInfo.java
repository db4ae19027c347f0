/*
 * One study item: id, int type and its name, images, icon link, title, long study count and
 * release time.
 */
package com.sg.dalsaro.data.info;

/**
 * 党员学习首页
 */
public class StudyInfo {


    /**
     * type : 2
     * studyNum : 0
     * typeName : 视频
     * imgs :
     * iconHref :
     */

    public String id;
    public int type;
    public long studyNum;
    public String typeName;
    public String imgs;
    public String iconHref;
    public String title;
    public long releaseDate;
}
