package com.sg.dalsaro.data.info;

/**
 * versionCode is an int; versionName such as 1.0.1 is a display string.
 */
public class VersionInfo {


    /**
     * versionCode : 2
     * name : 蜂鸟外卖
     * downUrl :
     * description : 作者原创的开源外卖App
     * versionName : 1.0.1
     */

    //版本号
    public int versionCode;

    //名称
    public String name;

    //跳转app地址
    public String downUrl;

    //版本信息描述
    public String description;

    //版本名
    public String versionName;

}
