/*
 * Retrofit service for per-user calls on the user, collection and wealth endpoints. Each method
 * form-encodes the caller's map as POST fields to a fixed relative path and returns an RxJava
 * Observable of ResponseInfo that sends the request when subscribed. userUpdatePartyMem and
 * getUserInfo both decode a UserInfo, so the update reply carries the same record shape as a plain
 * fetch.
 */
package com.sg.dalsaro.data;

import com.sg.dalsaro.data.info.CanPayInfo;
import com.sg.dalsaro.data.info.CollectInfo;
import com.sg.dalsaro.data.info.CollectStatusInfo;
import com.sg.dalsaro.data.info.MineIntegrationInfo;
import com.sg.dalsaro.data.info.MineIntegrationListInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.PayRecordInfo;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.data.info.UserInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The party-dues calls share PayRecordInfo: listPartyDues, addPartyDues and auditPartyDues all
 * return a page of it, so a reply after adding or auditing has the same shape as a fresh list,
 * while checkPartyDues returns one CanPayInfo. updateCollectStatus alone returns a raw
 * ResponseInfo with no typed payload.
 */
public interface MineApi {


    /**
     * 个人信息--任职更新
     */
    @FormUrlEncoded
    @POST("user/updatePartyMem.do")
    Observable<ResponseInfo<UserInfo>> userUpdatePartyMem(@FieldMap Map<String, Object> params);

    /**
     * 获取我的收藏列表
     */
    @FormUrlEncoded
    @POST("collection/page.do")
    Observable<ResponseInfo<PageInfo<CollectInfo>>> getCollectList(@FieldMap Map<String, Object> params);

    /**
     * 更新收藏状态
     */
    @FormUrlEncoded
    @POST("collection/collect.do")
    Observable<ResponseInfo> updateCollectStatus(@FieldMap Map<String, Object> params);

    /**
     * 获取收藏状态
     */
    @FormUrlEncoded
    @POST("collection/deatil.do")
    Observable<ResponseInfo<CollectStatusInfo>> getCollectStatus(@FieldMap Map<String, Object> params);

    /**
     * 个人信息--获取
     */
    @FormUrlEncoded
    @POST("user/getUser.do")
    Observable<ResponseInfo<UserInfo>> getUserInfo(@FieldMap Map<String, Object> params);

    /**
     * 积分管理 详情
     */
    @FormUrlEncoded
    @POST("wealth/detail.do")
    Observable<ResponseInfo<MineIntegrationInfo>> wealthDetail(@FieldMap Map<String, Object> params);

    /**
     * 积分管理 记录
     */
    @FormUrlEncoded
    @POST("wealth/pageDetail.do")
    Observable<ResponseInfo<PageInfo<MineIntegrationListInfo>>> wealthPageDetail(@FieldMap Map<String, Object> params);

    /**
     * 党费列表
     */
    @FormUrlEncoded
    @POST("wealth/pagePartyDues.do")
    Observable<ResponseInfo<PageInfo<PayRecordInfo>>> listPartyDues(@FieldMap Map<String, Object> params);

    /**
     * 是否可以交党费
     */
    @FormUrlEncoded
    @POST("wealth/checkPartyDues.do")
    Observable<ResponseInfo<CanPayInfo>> checkPartyDues(@FieldMap Map<String, Object> params);

    /**
     * 生成党费列表
     */
    @FormUrlEncoded
    @POST("wealth/addPartyDues.do")
    Observable<ResponseInfo<PageInfo<PayRecordInfo>>> addPartyDues(@FieldMap Map<String, Object> params);

    /**
     * 审核党费
     */
    @FormUrlEncoded
    @POST("wealth/auditPartyDues.do")
    Observable<ResponseInfo<PageInfo<PayRecordInfo>>> auditPartyDues(@FieldMap Map<String, Object> params);
}
