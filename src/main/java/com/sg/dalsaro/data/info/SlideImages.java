package com.sg.dalsaro.data.info;

/**
 * 首页滚动
 */
public class SlideImages {



    /**
     * sort : 111
     * imgUrl :
     * site : 1
     * id : 1138330399939457025
     * urlStatus : 0
     * updateTime : 1560245936000
     * updateAccount :
     * status : 1
     */

    public int sort;
    public String imgUrl;
    public int site;
    public String id;
    public int urlStatus;
    /**
     * updateTime is epoch milliseconds; status and urlStatus are int codes, as in the sample.
     */
    public long updateTime;
    public String updateAccount;
    public int status;

}
