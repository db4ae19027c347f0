/*
 * Base RxJava observer that logs lifecycle calls and turns every failure into an ApiException for
 * subclasses. A subscription is passed to onStart, each emitted item to the abstract onSuccees,
 * and any Throwable to the typed onError(ApiException) overload. onFinish then runs after either
 * an error or a normal completion. Subclasses supply only onSuccees and onError(ApiException).
 */
package com.velroro.http.retrofit;

import android.net.ParseException;

import com.velroro.utils.Logs;
import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

import org.json.JSONException;

import retrofit2.HttpException;

public abstract class ApiObserver<T> implements Observer<T> {
    private static final String TAG = "ReSubscriber";
    /**
     * Status codes compared against HttpException.code(); 502, 503 and 504 are not reported under
     * their own value but under code 1.
     */
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int METHOD_NOT_ALLOWED = 405;
    private static final int BAD_REQUEST = 400;

    @Override
    public void onSubscribe(Disposable d) {
        // Hands the Disposable to onStart so a subclass can keep it and cancel the stream.
        onStart(d);
    }

    @Override
    public void onNext(T t) {
        Logs.d(TAG, "into onNext()");
        Logs.d(TAG, "thread:" + Thread.currentThread().getName());
        // Called once per emitted item; a single-value request reaches onSuccees exactly once.
        onSuccees(t);
    }

    @Override
    public void onError(Throwable e) {
        // A null error skips the stack trace and, since null fails every instanceof test, ends in
        // the final branch as code 0 "未知错误".
        if (e != null) {
            e.printStackTrace();
        }

        if (e instanceof HttpException) {  //   HTTP错误
            HttpException httpException = (HttpException) e;
            switch (httpException.code()) {
                case BAD_REQUEST:
                    ApiException badRequestException = new ApiException(BAD_REQUEST, "请求出错");
                    // The argument's static type is ApiException, so this calls the abstract
                    // overload rather than recursing into this method.
                    onError(badRequestException);
                    break;
                case UNAUTHORIZED:
                    ApiException unauthorizedException = new ApiException(UNAUTHORIZED, "未授权");
                    onError(unauthorizedException);
                    break;
                case FORBIDDEN:
                    ApiException forbiddenException = new ApiException(FORBIDDEN, "禁止访问");
                    onError(forbiddenException);
                    break;
                case NOT_FOUND:
                    ApiException notFoundException = new ApiException(NOT_FOUND, "访问地址不存在");
                    onError(notFoundException);
                    break;
                case REQUEST_TIMEOUT:
                    ApiException requestTimeoutException = new ApiException(REQUEST_TIMEOUT, "请求超时");
                    onError(requestTimeoutException);
                    break;
                case INTERNAL_SERVER_ERROR:
                    ApiException internalServerError = new ApiException(INTERNAL_SERVER_ERROR, "服务器相应出错");
                    onError(internalServerError);
                    break;
                case METHOD_NOT_ALLOWED:
                    ApiException methodNotAllowedException = new ApiException(METHOD_NOT_ALLOWED,
                            "请求方法错误");
                    onError(methodNotAllowedException);
                    break;
                case BAD_GATEWAY:
                case SERVICE_UNAVAILABLE:
                case GATEWAY_TIMEOUT:
                    // For example, a 503 response arrives at the subclass as code 1, so the three
                    // gateway-type codes cannot be told apart there.
                    ApiException gatewayException = new ApiException(1, "网络连接错误");
                    onError(gatewayException);
                    break;
                // Any other HTTP code is still reported, under its own code.
                default:
                    onError(new ApiException(httpException.code(), "请求出错"));
                    break;
            }
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof ParseException) {
            // Gson, org.json and android parse failures all get code 0, the same code as I/O and
            // unknown errors, so only the message distinguishes them.
            ApiException jsonException = new ApiException(0, " 数据解析出错");
            onError(jsonException);

        } else if (e instanceof IOException) {
            // Socket timeouts are IOExceptions too, so a client-side timeout lands here with code
            // 0 rather than as a 408.
            ApiException ioException = new ApiException(0, "网络连接错误");
            onError(ioException);
        } else {
            ApiException elseException = new ApiException(0, "未知错误");
            onError(elseException);
        }
        // Runs after the overload for every error.
        onFinish();
    }

    @Override
    public void onComplete() {
        Logs.d(TAG, "into onComplete()");
        Logs.d(TAG, "thread:" + Thread.currentThread().getName());
        // RxJava delivers either onError or onComplete, not both, so onFinish runs once per
        // stream.
        onFinish();
    }

    protected abstract void onSuccees(T t);

    /**
     * Default only logs; override to react when the subscription begins.
     */
    protected void onStart(Disposable d) {
        Logs.d(TAG, "into onStart()");
        Logs.d(TAG, "thread:" + Thread.currentThread().getName());
    }

    protected void onFinish() {
        Logs.d(TAG, "into onFinish()");
        Logs.d(TAG, "thread:" + Thread.currentThread().getName());
    }

    /**
     * Receives every mapped failure, always before onFinish.
     */
    protected abstract void onError(ApiException apiException);
}
