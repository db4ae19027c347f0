/** Stand-in for OkGo 3.x's HttpHeaders (com.lzy.okgo, not served). */
package com.lzy.okgo.model;

import java.util.LinkedHashMap;

/**
 * Request headers by name; a name put again is replaced.
 */
public class HttpHeaders {

    public final LinkedHashMap<String, String> headersMap = new LinkedHashMap<>();

    public void put(String key, String value) {
        headersMap.put(key, value);
    }

    public void put(HttpHeaders headers) {
        headersMap.putAll(headers.headersMap);
    }
}
