/*
 * Sets up app-wide libraries when the process starts: ARouter for routing, LitePal for the
 * database, and UpdateAppUtils. It keeps the instance in a static field so other code can reach
 * it, and it reports login state from LoginInfoCache.
 */
package com.sg.dalsaro.application;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sg.dalsaro.BuildConfig;
import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.velroro.BaseApplication;

import org.litepal.LitePal;

import update.UpdateAppUtils;

public class DalsaRoApplication extends BaseApplication {

    /**
     * Null until onCreate runs, so getApplication returns null before then.
     */
    private static DalsaRoApplication application;

    @Override
    public void onCreate() {
        super.onCreate();
        application = this;
        // ARouter's log and debug switches must be set before init to take effect. They are set
        // only in debug builds.
        if (BuildConfig.DEBUG) {
            ARouter.openLog();
            ARouter.openDebug();
        }
        ARouter.init(this);
        LitePal.initialize(this);
        UpdateAppUtils.init(this);
    }

    public static DalsaRoApplication getApplication() {
        return application;
    }

    public static Context getAppContext() {
        return getContext();
    }

    /**
     * 是否已登录：缓存中有token
     */
    public boolean isLogin() {
        // A null token and an empty token both count as logged out.
        return !TextUtils.isEmpty(LoginInfoCache.get().userToken);
    }
}
