/*
 * OkHttp interceptor that adds the cached login token as a userToken header to each outgoing
 * request. It reads LoginInfoCache on every call, so a new login or logout applies to the next
 * request.
 */
package com.sg.dalsaro.data.base;

import android.text.TextUtils;

import com.sg.dalsaro.data.cache.LoginInfoCache;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 请求头带上登录token
 */
public class ApiTokenInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token = LoginInfoCache.get().userToken;
        if (!TextUtils.isEmpty(token)) {
            // Requests are immutable, so a changed copy is built, and header() replaces any
            // userToken already present. With no token, the original request goes on unchanged.
            request = request.newBuilder().header("userToken", token).build();
        }
        return chain.proceed(request);
    }
}
