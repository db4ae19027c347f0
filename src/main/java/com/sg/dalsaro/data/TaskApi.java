/*
 * Retrofit service for task operations whose address comes from @Url on every call instead of a
 * fixed path, so the caller picks the endpoint at runtime. Form calls send the map as POST fields;
 * replies use TResponseInfo, typed with String for listTask, detailTask, listTaskFeedback and
 * uploadFile, and untyped for the four action calls.
 */
package com.sg.dalsaro.data;

import com.sg.dalsaro.data.info.task.TResponseInfo;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

/**
 * Because the query replies carry a String, callers must turn that string into the typed objects
 * the task views take, such as TTaskInfo lists or a TTaskDetailInfo. uploadFile sends each
 * MultipartBody.Part as one multipart section.
 */
public interface TaskApi {
    /**
     * 下发任务
     */
    @FormUrlEncoded
    @POST
    Observable<TResponseInfo> lowerTask(@Url String url , @FieldMap Map<String, Object> params);

    /**
     * 任务管理--查询列表
     */
    @FormUrlEncoded
    @POST
    Observable<TResponseInfo<String>> listTask(@Url String url , @FieldMap Map<String, Object> params);

    /**
     * 任务管理--查询详情
     */
    @FormUrlEncoded
    @POST
    Observable<TResponseInfo<String>> detailTask(@Url String url , @FieldMap Map<String, Object> params);

    /**
     * 查询反馈列表
     */
    @FormUrlEncoded
    @POST
    Observable<TResponseInfo<String>> listTaskFeedback(@Url String url , @FieldMap Map<String, Object> params);

    /**
     * 任务反馈
     */
    @FormUrlEncoded
    @POST
    Observable<TResponseInfo> feedBackTask(@Url String url , @FieldMap Map<String, Object> params);

    /**
     * 任务接单
     */
    @FormUrlEncoded
    @POST
    Observable<TResponseInfo> receiveTask(@Url String url , @FieldMap Map<String, Object> params);

    /**
     * 任务转单
     */
    @FormUrlEncoded
    @POST
    Observable<TResponseInfo> reLowerTask(@Url String url , @FieldMap Map<String, Object> params);

    /**
     * 多媒体上传文件
     */
    @Multipart
    @POST
    Observable<TResponseInfo<String>> uploadFile(@Url String uplodaMainInfoUrl, @Part() List<MultipartBody.Part> files);

}
