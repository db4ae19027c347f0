package com.sg.dalsaro.data.info;

/**
 * 消息中心
 */
public class NewsInfo {



    /**
     * id : 1166495683192365058
     * title : 会议公告
     * content : 张三于2019-08-19 10:50:16在“第一支部”中成功发布了一条“会议公告”
     * createTime : 1566182497000
     * type : 1
     * subType : 2
     * bizId : 1166495668531224579
     */

    public String id;
    public String title;
    public String content;
    /**
     * createTime is epoch milliseconds, as in the sample's 1566182497000.
     */
    public long createTime;
    public int type;
    public String bizId;

    public int subType;//0 未开始 1进行中 2已签到 3签到失败 4已结束(别删)


}
