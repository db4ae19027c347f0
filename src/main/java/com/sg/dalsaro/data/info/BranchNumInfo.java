package com.sg.dalsaro.data.info;

/**
 * 获取查询各个状态支部会议数量接口
 */
public class BranchNumInfo {


    /**
     * type0 : 4
     * type1 : 4
     * type2 : 1
     */

    //status值 0未开始 1进行中 2已签到 4签到失败 3已结束

    public int type0; //未开始+进行中+已签到
    /**
     * The counts overlap, so summing them counts signed-in meetings more than once.
     */
    public int type1; //已签到+签到失败
    public int type2; //已签到
}
