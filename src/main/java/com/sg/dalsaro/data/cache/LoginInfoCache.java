/*
 * Persists the logged-in user's profile as fifteen separate entries in SPs and rebuilds it on
 * demand. put writes every field of a LoginInfo. get reads each field back into a new LoginInfo,
 * using a default for any missing key. clear overwrites every key with those same defaults, so get
 * after clear returns the same values as for a user who never logged in. Nothing is kept in memory
 * between calls; each get reads the store again.
 */
package com.sg.dalsaro.data.cache;

import com.velroro.utils.SPs;
import com.sg.dalsaro.application.DalsaRoApplication;
import com.sg.dalsaro.data.info.LoginInfo;

/**
 * @describe: 缓存登陆用户信息（qw_token， 用户名）
 */

public class LoginInfoCache {


    /**
     * Each constant is a storage key; renaming one leaves values already saved under the old key
     * unreachable.
     */
    private static final String TOKEN = "qw_token";//token
    private static final String NAME = "mame";
    private static final String HEAD_IMG = "headImg";
    private static final String PARTY_POST_NAME = "partyPostName";
    private static final String USER_ID = "userId";
    private static final String ONE_LOGIN = "one_login";
    private static final String PARTY_ID = "party_id";
    private static final String PARTY_NAME = "party_name";
    private static final String PASSWORD = "password";
    private static final String LOGIN_NAME = "login_name";
    private static final String CODE = "code";
    private static final String PHONE = "phone";
    private static final String PARTYMEMID = "partyMemId";
    private static final String USERTYPE = "usertype";
    private static final String ORGLEVEL = "orgLevel";

    //存储所有数据
    public static void put(LoginInfo loginInfo) {
        // get casts ONE_LOGIN, USERTYPE and ORGLEVEL to Integer and every other key to String, so
        // the values written here must keep those types.
        SPs.put(DalsaRoApplication.getAppContext(), TOKEN, loginInfo.userToken);
        SPs.put(DalsaRoApplication.getAppContext(), NAME, loginInfo.name);
        SPs.put(DalsaRoApplication.getAppContext(), HEAD_IMG, loginInfo.headImg);
        SPs.put(DalsaRoApplication.getAppContext(), PARTY_POST_NAME, loginInfo.partyPostName);
        SPs.put(DalsaRoApplication.getAppContext(), USER_ID, loginInfo.id);
        SPs.put(DalsaRoApplication.getContext(), ONE_LOGIN, loginInfo.oneLogin);
        SPs.put(DalsaRoApplication.getContext(), PARTY_ID, loginInfo.partyId);
        SPs.put(DalsaRoApplication.getContext(), PARTY_NAME, loginInfo.partyName);
        SPs.put(DalsaRoApplication.getContext(), LOGIN_NAME, loginInfo.loginName);
        SPs.put(DalsaRoApplication.getContext(), PASSWORD, loginInfo.password);
        SPs.put(DalsaRoApplication.getContext(), CODE, loginInfo.code);
        SPs.put(DalsaRoApplication.getContext(), PHONE, loginInfo.phone);
        SPs.put(DalsaRoApplication.getContext(), PARTYMEMID, loginInfo.partyMemId);
        SPs.put(DalsaRoApplication.getContext(), USERTYPE, loginInfo.userType);
        SPs.put(DalsaRoApplication.getContext(), ORGLEVEL, loginInfo.orgLevel);

    }

    /**
     * Replaced on every get call and only ever handed back to that caller, so it never serves as a
     * cache.
     */
    private static LoginInfo qwLoginInfo;

    //get系列方法
    public static synchronized LoginInfo get() {
        qwLoginInfo = new LoginInfo();
        qwLoginInfo.userToken = (String) SPs.get(DalsaRoApplication.getAppContext(), TOKEN, "");
        qwLoginInfo.name = (String) SPs.get(DalsaRoApplication.getAppContext(), NAME, "");
        qwLoginInfo.headImg = (String) SPs.get(DalsaRoApplication.getAppContext(), HEAD_IMG, "");
        qwLoginInfo.partyPostName = (String) SPs.get(DalsaRoApplication.getAppContext(), PARTY_POST_NAME, "");
        qwLoginInfo.id = (String) SPs.get(DalsaRoApplication.getAppContext(), USER_ID, "");
        // ONE_LOGIN defaults to 1, while USERTYPE and ORGLEVEL default to 0; clear writes these
        // same values.
        qwLoginInfo.oneLogin = (Integer) SPs.get(DalsaRoApplication.getContext(), ONE_LOGIN, 1);
        qwLoginInfo.partyId = (String) SPs.get(DalsaRoApplication.getContext(), PARTY_ID, "");
        qwLoginInfo.partyName = (String) SPs.get(DalsaRoApplication.getContext(), PARTY_NAME, "");
        qwLoginInfo.loginName = (String) SPs.get(DalsaRoApplication.getContext(), LOGIN_NAME, "");
        qwLoginInfo.password = (String) SPs.get(DalsaRoApplication.getContext(), PASSWORD, "");
        qwLoginInfo.code = (String) SPs.get(DalsaRoApplication.getContext(), CODE, "");
        qwLoginInfo.phone = (String) SPs.get(DalsaRoApplication.getContext(), PHONE, "");
        qwLoginInfo.partyMemId = (String) SPs.get(DalsaRoApplication.getContext(), PARTYMEMID, "");
        qwLoginInfo.userType = (Integer) SPs.get(DalsaRoApplication.getContext(), USERTYPE, 0);
        qwLoginInfo.orgLevel = (Integer) SPs.get(DalsaRoApplication.getContext(), ORGLEVEL, 0);

        return qwLoginInfo;
    }

    /**
     * Writes defaults instead of removing keys. The values match get's defaults one for one, so
     * keep the two methods in step when adding a field.
     */
    public static void clear() {
        SPs.put(DalsaRoApplication.getAppContext(), TOKEN, "");
        SPs.put(DalsaRoApplication.getAppContext(), NAME, "");
        SPs.put(DalsaRoApplication.getAppContext(), HEAD_IMG, "");
        SPs.put(DalsaRoApplication.getAppContext(), PARTY_POST_NAME, "");
        SPs.put(DalsaRoApplication.getAppContext(), USER_ID, "");
        SPs.put(DalsaRoApplication.getAppContext(), ONE_LOGIN, 1);
        SPs.put(DalsaRoApplication.getAppContext(), PARTY_ID, "");
        SPs.put(DalsaRoApplication.getAppContext(), LOGIN_NAME, "");
        SPs.put(DalsaRoApplication.getAppContext(), PASSWORD, "");
        SPs.put(DalsaRoApplication.getAppContext(), CODE, "");
        SPs.put(DalsaRoApplication.getAppContext(), PARTY_NAME, "");
        SPs.put(DalsaRoApplication.getAppContext(), PHONE, "");
        SPs.put(DalsaRoApplication.getAppContext(), PARTYMEMID, "");
        SPs.put(DalsaRoApplication.getAppContext(), USERTYPE, 0);
        SPs.put(DalsaRoApplication.getAppContext(), ORGLEVEL, 0);

    }


}
