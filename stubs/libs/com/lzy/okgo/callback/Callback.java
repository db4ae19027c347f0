/** Stand-in for OkGo 3.x's Callback (com.lzy.okgo, not served). */
package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.base.Request;

/**
 * What a request reports, on the main thread: its start, the converted answer or the failure,
 * and its end. convertResponse runs on OkHttp's thread.
 */
public interface Callback<T> {

    void onStart(Request<T, ? extends Request> request);

    void onSuccess(Response<T> response);

    void onError(Response<T> response);

    void onFinish();

    T convertResponse(okhttp3.Response response) throws Throwable;
}
