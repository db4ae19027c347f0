package com.sg.dalsaro.data.info;

/**
 * 党建主题教育
 */
public class ThemEduInfo {

    /**
     * id : 1174953870804955138
     * type : 2
     * readNum : 0
     * title : 苏以媒手链首饰Krisskrass推出全新CITYBEATS系列
     * typeName : 视频
     * imgs :
     * iconHref :
     * releaseDate : 1563687104000
     */

    public String id;
    public int type;
    public int readNum;
    public String title;
    public String typeName;
    public String imgs;
    public String iconHref;
    /**
     * releaseDate is a String here, unlike the long in PartyNewsInfo, so parse it before
     * comparing.
     */
    public String releaseDate;

}
