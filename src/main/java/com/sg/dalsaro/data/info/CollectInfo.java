package com.sg.dalsaro.data.info;

/**
 * 我的收藏
 */
public class CollectInfo {

    /**
     * bizId : 1167562379601936386
     * collectTime : 1568858739000
     * id : 1175047739129016321
     * type : 1
     * title : 基于时空大数据的新冠肺炎境外输入风险评估
     * typeName : 文章
     * imgs :
     * iconHref :
     */

    public String bizId;
    public long collectTime;
    public String title;
    public String typeName;
    public String imgs;
    public String iconHref;
    /**
     * collectTime is epoch milliseconds; type pairs with typeName, e.g. 1 with 文章.
     */
    public int type;


}
