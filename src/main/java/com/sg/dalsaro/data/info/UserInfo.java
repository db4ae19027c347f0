package com.sg.dalsaro.data.info;

/**
 * 用户信息
 */
public class UserInfo {

    /**
     * sex : 1
     * provinceId : 130000000000
     * cityId : 130800000000
     * name :
     * userToken :
     * phone :
     * partyStanding : 0
     * id : 1166502672903618562
     * headImg :
     * oneLogin : 1
     * partyPost : PARTY_MEMBER
     * leader : null
     * loginName :
     * districtId : 130882000000
     * educational : PRE
     * ruralOrCities : 0
     * joinPartyTime : 1566195000000
     */

    //党员id
    public String id;


    //真实姓名
    public String name;


    //头像
    public String headImg;

    //党组织id
    public String partyId;


    //党组织名称
    public String partyName;

    //所属网格id
    public String districtId;


    //所属区域网格
    public String cityId;

    //所属网格
    public String provinceId;


    //所属区域网格
    public String ruralOrCities;
    /**
     * ruralOrCitiesName is the display label paired with the ruralOrCities code above.
     */
    public String ruralOrCitiesName;



    //登录账号
    public String loginName;

    //登录密码
    public String password;

    //登录用户token
    public String userToken;

    //联系方式
    public String phone;

    //1 已修改过实名手机号 0 未修改
    public int oneLogin;

    //职务 PARTY_SECRETARY 支部书记 PARTY_MEMBER 支委成员  NORMAL 党员
    public String partyPost;
    /**
     * partyPostName is the display label for partyPost; compare codes, not this text.
     */
    public String partyPostName;


    //入党时间
    public long joinPartyTime;

    //用户党内职务 PARTY_CHAIRMAN 党委书记 PARTY_DEPUTY 党委副书记
    // PARTY_COC 党委委员 PARTY_SUPERVISOR 纪委书记 PARTY_SUPERVISOR_DEPUTY 纪委副书记
    //PARTY_C_COC 纪委委员 PRE 预备党员
    public String partyStanding;

    //文化程度 PRIMARY 小学 JUNIOR_MIDDLE 初中 TECHNICAL_SECONDARY 中专
    //SENIOR_MIDDLE 高中 UNDERGRADUATE 本科 ASSOCIATE 大专
    //JUNIOR_COLLEGE 大学
    public  String educational;
    /**
     * educationalName labels the educational code; keep the two in step when editing.
     */
    public String educationalName;

    //性别 1 男  2女
    public String sex;
    /**
     * sexName labels the sex code; sex is a String such as 1, not an int.
     */
    public String sexName;


    //联系地址
    public String address;


    //单位名称
    public String unitName;


    //街道办
    public String street;


    //任职情况
    public String leader;

    //积分
    public float amounts;
}
