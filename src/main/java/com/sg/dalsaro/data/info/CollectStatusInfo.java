/*
 * Wraps a single int status field; when not filled it stays 0.
 */
package com.sg.dalsaro.data.info;

public class CollectStatusInfo {
    /**
     * status : 0
     */

    //0是未收藏，1是收藏
    public int status;
}
