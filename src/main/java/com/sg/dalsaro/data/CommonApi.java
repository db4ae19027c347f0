/*
 * Retrofit service for app-wide calls on the version, dictionary, slideshow, leave-word and like
 * endpoints. Each form call sends the caller's map as POST fields to a fixed path relative to the
 * base URL and returns an RxJava Observable of ResponseInfo; the request is made only when the
 * Observable is subscribed.
 */
package com.sg.dalsaro.data;

import com.sg.dalsaro.data.info.DictListInfo;
import com.sg.dalsaro.data.info.ImagesInfo;
import com.sg.dalsaro.data.info.LeaveWordInfo;
import com.sg.dalsaro.data.info.LikesInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.data.info.SlideImagesInfo;
import com.sg.dalsaro.data.info.VersionInfo;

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
 * checkVersion, queryDict and slideShow each decode one wrapped object, while leaveWord and
 * partyLike reply with a page of LeaveWordInfo or LikesInfo, so a save or a like returns
 * list-shaped data.
 */
public interface CommonApi {
    /**
     * 检查版本
     */
    @FormUrlEncoded
    @POST("app/getVersion.do")
    Observable<ResponseInfo<VersionInfo>> checkVersion(@FieldMap Map<String,Object> params);

    /**
     * 查询字典表
     */
    @FormUrlEncoded
    @POST("common/queryDict.do")
    Observable<ResponseInfo<DictListInfo>> queryDict(@FieldMap Map<String,Object> params);

    /**
     * 查询轮播图
     */
    @FormUrlEncoded
    @POST("slideshow/list.do")
    Observable<ResponseInfo<SlideImagesInfo>> slideShow(@FieldMap Map<String, Object> params);

    /**
     * 留言版
     */
    @FormUrlEncoded
    @POST("leaveWord/save.do")
    Observable<ResponseInfo<PageInfo<LeaveWordInfo>>> leaveWord(@FieldMap Map<String, Object> params);


    /**
     * 点赞
     */
    @FormUrlEncoded
    @POST("partyLike/add.do")
    Observable<ResponseInfo<PageInfo<LikesInfo>>> partyLike(@FieldMap Map<String, Object> params);


    @Multipart
    @POST
    Observable<ResponseInfo<ImagesInfo>> uploadFiles(@Url String uplodaMainInfoUrl, @Part() List<MultipartBody.Part> files);



}
