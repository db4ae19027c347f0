/*
 * Holds the month's and total points as floats, so a long decimal total such as 51.2000… keeps
 * only float precision.
 */
package com.sg.dalsaro.data.info;

public class MineIntegrationInfo {

    /**
     * monthAmount : 6
     * totalAmounts : 51.20000000000000000000000000000000000000000000000000000000000000000
     */

    public float monthAmount;
    public float totalAmounts;
}
