/** Stand-in for OkGo 3.x's HttpParams (com.lzy.okgo, not served). */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/**
 * Request parameters by name (a GET's query, a POST's form); a name put again is replaced.
 */
public class HttpParams {

    public final LinkedHashMap<String, String> urlParamsMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        urlParamsMap.put(key, value);
    }

    public void put(HttpParams params) {
        urlParamsMap.putAll(params.urlParamsMap);
    }
}
