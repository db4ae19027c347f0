/*
 * Retrofit service with one form-encoded POST to news/page.do, sending the caller's map as fields
 * and returning a page of NewsInfo wrapped in ResponseInfo inside an RxJava Observable.
 */
package com.sg.dalsaro.data;

import com.sg.dalsaro.data.info.NewsInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NewsApi {
    /**
     * 党建要闻管理接口---分页查询
     */
    @FormUrlEncoded
    @POST("news/page.do")
    Observable<ResponseInfo<PageInfo<NewsInfo>>> newsPageList(@FieldMap Map<String, Object> params);
}
