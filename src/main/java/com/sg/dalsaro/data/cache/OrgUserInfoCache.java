/*
 * Stores the organisation account's login name, password and tasked value under three keys in SPs,
 * and get rebuilds them into a new OrgUserInfo on each call. Passing null to put has the same
 * effect as clear.
 */
package com.sg.dalsaro.data.cache;

import com.velroro.utils.SPs;
import com.sg.dalsaro.application.DalsaRoApplication;
import com.sg.dalsaro.data.info.OrgUserInfo;

/**
 * @describe: 缓存组织用户信息（登录名、密码）
 */

public class OrgUserInfoCache {

    private static final String ORG_PASSWORD = "org_password";
    private static final String ORG_LOGINNAME = "org_loginname";
    private static final String ORG_TASKED = "org_tasked";

    //存储所有数据
    public static void put(OrgUserInfo orgUserInfo) {

        // A null argument writes empty strings and 0, the same values clear writes and get uses as
        // defaults.
        SPs.put(DalsaRoApplication.getContext(), ORG_PASSWORD, orgUserInfo == null ? "" :orgUserInfo.password);
        SPs.put(DalsaRoApplication.getContext(), ORG_LOGINNAME, orgUserInfo == null ? "" : orgUserInfo.loginName);
        SPs.put(DalsaRoApplication.getContext(), ORG_TASKED, orgUserInfo == null ? 0: orgUserInfo.tasked);

    }

    private static OrgUserInfo orgUserInfo;

    //get系列方法
    public static OrgUserInfo get() {
        orgUserInfo = new OrgUserInfo();
        orgUserInfo.loginName = (String) SPs.get(DalsaRoApplication.getAppContext(), ORG_LOGINNAME, "");
        orgUserInfo.password = (String) SPs.get(DalsaRoApplication.getAppContext(), ORG_PASSWORD, "");
        // tasked must have been stored as an integer, or this cast throws ClassCastException.
        orgUserInfo.tasked = (Integer) SPs.get(DalsaRoApplication.getAppContext(), ORG_TASKED, 0);
        return orgUserInfo;
    }

    public static void clear() {
        SPs.put(DalsaRoApplication.getAppContext(), ORG_LOGINNAME, "");
        SPs.put(DalsaRoApplication.getAppContext(), ORG_PASSWORD, "");
        SPs.put(DalsaRoApplication.getAppContext(), ORG_TASKED, 0);
    }


}
