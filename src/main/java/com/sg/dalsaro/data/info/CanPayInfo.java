/*
 * Wraps a single int field, partyDuesed, which stays 0 when not filled.
 */
package com.sg.dalsaro.data.info;

public class CanPayInfo {
    /**
     * partyDuesed : 1
     */

    public int partyDuesed;
}
