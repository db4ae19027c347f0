package com.sg.dalsaro.data.info;

/**
 * 已学发现首页
 */
public class AreadyFindInfo {


    /**
     * id : 1167562379601936386
     * type : 1
     * studyNum : 0
     * title : 基于时空大数据的新冠肺炎境外输入风险评估
     * typeName : 文章
     * imgs :
     * iconHref :
     * releaseDate : 1567910367000
     */

    public String id;
    public int type;
    public int studyNum;
    public String title;
    public String typeName;
    public String imgs;
    public String iconHref;
    /**
     * releaseDate is epoch milliseconds; imgs and iconHref may be empty strings.
     */
    public long releaseDate;
}
