/** Stand-in for OkGo 3.x's Request (com.lzy.okgo, not served): what HttpUtils calls of it. */
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.RequestBody;

/**
 * A request with the common headers and params of OkGo at its start, sent through OkGo's OkHttp
 * client by execute, which reports to the callback on the main thread.
 */
public abstract class Request<T, R extends Request> {

    protected final String url;
    protected Object tag;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final HttpParams params = new HttpParams();

    public Request(String url) {
        this.url = url;
        headers.put(OkGo.getInstance().getCommonHeaders());
        params.put(OkGo.getInstance().getCommonParams());
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    /**
     * The method and body: null for a GET.
     */
    protected abstract String method();

    protected abstract RequestBody body();

    public void execute(Callback<T> callback) {
        HttpUrl.Builder address = HttpUrl.get(url).newBuilder();
        if (body() == null) {
            for (Map.Entry<String, String> param : params.urlParamsMap.entrySet()) {
                address.addQueryParameter(param.getKey(), param.getValue());
            }
        }
        okhttp3.Request.Builder request = new okhttp3.Request.Builder().url(address.build()).method(method(), body()).tag(tag);
        for (Map.Entry<String, String> header : headers.headersMap.entrySet()) {
            request.header(header.getKey(), header.getValue());
        }
        Handler main = new Handler(Looper.getMainLooper());
        // onStart runs here on the thread that called execute; OkGo posts it to the main thread
        // instead.
        callback.onStart(this);
        send(OkGo.getInstance().getOkHttpClient().newCall(request.build()), callback, main, OkGo.getInstance().getRetryCount());
    }

    private void send(Call call, Callback<T> callback, Handler main, int retries) {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call failed, IOException e) {
                // This stub resends after any IOException, while OkGo resends only after a socket
                // timeout.
                if (retries > 0 && !failed.isCanceled()) {
                    send(failed.clone(), callback, main, retries - 1);
                } else {
                    report(callback, main, new Response<>(null, -1, e));
                }
            }

            @Override
            public void onResponse(Call done, okhttp3.Response response) {
                Response<T> answer;
                try {
                    T body = callback.convertResponse(response);
                    // Here every non-2xx code goes to onError. OkGo sends only 404 and 5xx there,
                    // and passes other codes through convertResponse to onSuccess.
                    answer = new Response<>(body, response.code(), response.isSuccessful() ? null : new IOException("HTTP " + response.code()));
                } catch (Throwable e) {
                    answer = new Response<>(null, response.code(), e);
                } finally {
                    response.close();
                }
                report(callback, main, answer);
            }
        });
    }

    private void report(Callback<T> callback, Handler main, Response<T> response) {
        main.post(() -> {
            if (response.isSuccessful()) {
                callback.onSuccess(response);
            } else {
                callback.onError(response);
            }
            callback.onFinish();
        });
    }
}
