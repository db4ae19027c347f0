/*
 * Opens the in-app web view route through ARouter, with a URL made from the configured host, a
 * page path and the cached user token, plus a screen title.
 */
package com.sg.dalsaro.utils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.sg.dalsaro.data.config.HostConfig;

public class URLDetailUtils {
    public static void detailUrl(String id, String title) {
        // The item id and the user token from LoginInfoCache are appended as query parameters, so
        // a cached login is needed.
        ARouter.getInstance().build("/ui/webview")
                .withString("url", HostConfig.getHost() + "partyNews/view.do?id=" + id
                        + "&userToken=" + LoginInfoCache.get().userToken)
                .withString("title", title)
                .navigation();
    }

    public static void detailDJDataUrl(String title) {
        // Same route, but for the statistics page, which takes only the user token and no id.
        ARouter.getInstance().build("/ui/webview")
                .withString("url", HostConfig.getHost() + "statistic/index.do?&userToken=" + LoginInfoCache.get().userToken)
                .withString("title", title)
                .navigation();
    }
}
