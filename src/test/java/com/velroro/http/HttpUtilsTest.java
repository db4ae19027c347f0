/*
 * Calls HttpUtils once as a JSON POST and once as a GET with form params against the host's
 * server, and expects each answer to contain the version text. answer turns the asynchronous
 * callback into a return value by polling. It sleeps and idles the main looper until onSuccess has
 * stored a body or the rounds run out.
 */
package com.velroro.http;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.sg.dalsaro.host.AppHost;
import com.velroro.BaseApplication;


import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The base library's HTTP helper against the stand-in server, whose app/getVersion.do answers
 * type 1 with the version 1.0.30.
 */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {

    private AppHost host;

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aJsonPostAndAFormGetReachTheServer() throws Exception {
        host = new AppHost();
        // HttpUtils is set up with the application before either request.
        HttpUtils.init((BaseApplication) RuntimeEnvironment.getApplication());
        String url = host.server.url() + "app/getVersion.do";
        HttpParams params = new HttpParams();
        // The GET carries the same JSON as one form field named params.
        params.put("params", "{\"type\":1}");

        assertTrue(answer(callback -> HttpUtils.post(url, new JSONObject().put("type", 1), this, callback)).contains("1.0.30"));
        assertTrue(answer(callback -> HttpUtils.get(url, params, this, callback)).contains("1.0.30"));
    }

    /**
     * Lets a lambda that may throw, such as one using JSONObject.put, send a request with the
     * callback given.
     */
    private interface Request {
        void send(AbstractCallback callback) throws Exception;
    }

    /**
     * The text the callback is given on the main thread.
     */
    private static String answer(Request request) throws Exception {
        // A one-slot array lets the anonymous callback hand the body out.
        String[] text = new String[1];
        request.send(new AbstractCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                text[0] = response.body();
            }
        });
        // Up to 250 rounds of 20 ms, about 5 seconds, each idling the main looper so a callback
        // posted there can run. If nothing arrives, String.valueOf gives "null", and the contains
        // check fails instead of throwing.
        for (int i = 0; i < 250 && text[0] == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return String.valueOf(text[0]);
    }
}
