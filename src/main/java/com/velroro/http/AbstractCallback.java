package com.velroro.http;

import com.lzy.okgo.callback.StringCallback;

/**
 * HttpUtils' callback: an OkGo string callback, told the answer's text on the main thread.
 */
public abstract class AbstractCallback extends StringCallback {
}
