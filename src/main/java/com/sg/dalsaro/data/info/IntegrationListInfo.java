/*
 * One ranking row: rank number, float points, name, organisation name and head image.
 */
package com.sg.dalsaro.data.info;

public class IntegrationListInfo {


    /**
     * headImg :
     * amounts : 48
     * name :
     * partyOrgName :
     * rankNum : 1
     */

    public String headImg;
    public float amounts;
    public String name;
    public String partyOrgName;
    public int rankNum;
}
