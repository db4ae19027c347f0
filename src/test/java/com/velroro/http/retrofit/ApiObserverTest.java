/*
 * Feeds an ApiObserver an HTTP 409 error and checks that the subclass's onError still receives one
 * ApiException carrying code 409.
 */
package com.velroro.http.retrofit;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import org.junit.Test;
import retrofit2.HttpException;
import retrofit2.Response;

public class ApiObserverTest {

    @Test
    public void anHttpErrorOutsideTheListedCodesStillReachesTheSubclass() {
        List<ApiException> errors = new ArrayList<>();
        ApiObserver<Object> observer = new ApiObserver<Object>() {
            @Override
            protected void onSuccees(Object o) {
            }

            @Override
            protected void onError(ApiException apiException) {
                errors.add(apiException);
            }

            @Override
            protected void onFinish() {
            }
        };

        // Response.error builds a failed retrofit response with an empty body; the HttpException
        // wraps it with status 409.
        observer.onError(new HttpException(Response.error(409, ResponseBody.create(null, ""))));

        assertEquals(1, errors.size());
        assertEquals(409, errors.get(0).getCode());
    }
}
