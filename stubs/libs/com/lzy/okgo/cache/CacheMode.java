/** Stand-in for OkGo 3.x's cache modes (com.lzy.okgo, not served): the one HttpUtils uses. */
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE
}
