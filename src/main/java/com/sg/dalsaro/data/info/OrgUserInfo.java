/*
 * Holds a login name, a password and an int tasked value.
 */
package com.sg.dalsaro.data.info;

public class OrgUserInfo {

    /**
     * loginName :
     * tasked : 1
     * password :
     */

    public String loginName;
    public int tasked;
    public String password;
}
