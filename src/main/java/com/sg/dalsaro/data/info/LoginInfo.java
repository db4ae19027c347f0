/*
 * Holds the signed-in user's profile and session token as plain public fields, with no behaviour
 * of its own. Coded values and their display names, such as sex and sexName or educational and
 * educationalName, are kept side by side, and numeric points sit in the float amounts.
 */
package com.sg.dalsaro.data.info;

/**
 * 用户信息
 */
public class LoginInfo {


    /**
     * code : 123456
     * sex : 2
     * provinceId : 110000000000
     * cityId : 110000100000
     * name : 大哥
     * userType : 3
     * userToken :
     * phone :
     * partyStanding : 2
     * id : 185
     * headImg :
     * oneLogin : 1
     * partyPost : PARTY_MEMBER
     * districtId : 110101100000
     * loginName :
     * educational : PRE
     */

    public String code;
    public String sex;
    public String sexName;
    public String provinceId;
    public String cityId;
    /**
     * Typed as Object, unlike the String provinceId and cityId, so callers must check its runtime
     * type before using it.
     */
    public Object districtId;
    public String street;
    public String unitName;
    public String name;
    public int userType;
    public String userToken;
    public String phone;
    public int partyStanding;
    public String id;
    public String headImg;
    public int oneLogin;
    public String partyPost;
    public String partyPostName;
    public String loginName;
    public String educational;
    public String educationalName;
    public String ruralOrCities;
    public String ruralOrCitiesName;
    public long joinPartyTime;
    public String partyId;
    public String address;
    public float amounts;
    public String partyName;
    public String password;
    public int orgLevel;

    public String partyMemId;//奇麟网格-->操作部件时使用
}
