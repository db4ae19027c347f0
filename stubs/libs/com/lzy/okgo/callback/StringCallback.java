/** Stand-in for OkGo 3.x's StringCallback (com.lzy.okgo, not served). */
package com.lzy.okgo.callback;

/**
 * A callback given the answer's body as text.
 */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        return response.body() == null ? null : response.body().string();
    }
}
