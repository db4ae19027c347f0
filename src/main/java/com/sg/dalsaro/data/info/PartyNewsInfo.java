package com.sg.dalsaro.data.info;

/**
 * 党建资讯首页
 */
public class PartyNewsInfo {

    /**
     * id : 1174953932540899330
     * type : 1
     * readNum : 0
     * title : 四川青川大力培育以紫皮蒜、螺丝蒜为主导的地方果蔬资源
     * typeName : 文章
     * imgs :
     * iconHref :
     * releaseDate : 1563687119000
     */

    public String id;
    public int type;
    public int readNum;
    public String title;
    public String typeName;
    public String imgs;
    public String iconHref;
    /**
     * releaseDate is a long here but a String in ThemEduInfo, despite similar samples.
     */
    public long releaseDate;
}
