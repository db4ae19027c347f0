package com.sg.dalsaro.data.info;

/**
 * 个人和组织积分排行
 */
public class IntegrationRankInfo {

    /**
     * amounts : 6
     * orgName :
     * headImg :
     * orgRank : 1
     * name :
     * personAmounts : 15.0
     * orgAmounts : 15.0
     * personRank : 5
     */

    public int personRank;
    public int orgRank;
    /**
     * Ranks are ints and amounts floats; the sample's 15.0 shows fractional points.
     */
    public float orgAmounts;
    public String headImg;
    public String name;
    public float personAmounts;
    public String orgName;
}
