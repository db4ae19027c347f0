/*
 * One points entry: a float amount, a long time and a title.
 */
package com.sg.dalsaro.data.info;

public class MineIntegrationListInfo {


    /**
     * amount : 48
     * time : 1569479541000
     * title : 组织活动得分okok
     */

    public float amount;
    public long time;
    public String title;
}
