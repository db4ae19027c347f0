/*
 * Retrofit service for the partyDynamic, partyNews, wealth, org and meeting endpoints. Every
 * method is a form-encoded POST to a fixed relative path, sending the caller's map as the form
 * fields and returning an RxJava Observable of ResponseInfo that performs the request once
 * subscribed. Return types take three shapes: paged results come back as
 * ResponseInfo<PageInfo<T>>, single objects as ResponseInfo<T>, and the writes partyDynamicSave,
 * partyDynamicAudit, partyDynamicDelete and meetingSave as a raw ResponseInfo with no typed
 * payload, so their callers can read only the wrapper.
 */
package com.sg.dalsaro.data;

import com.sg.dalsaro.data.info.BranchInfo;
import com.sg.dalsaro.data.info.BranchNumInfo;
import com.sg.dalsaro.data.info.BranchSignInfo;
import com.sg.dalsaro.data.info.IntegrationListInfo;
import com.sg.dalsaro.data.info.IntegrationRankInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.PartyDynamicInfo;
import com.sg.dalsaro.data.info.PartyMemberInfo;
import com.sg.dalsaro.data.info.PartyNewsInfo;
import com.sg.dalsaro.data.info.PartyOrgInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Parameter maps are untyped, so key names and value types must match what the server expects;
 * nothing here checks them. The meeting calls share BranchSignInfo: meetingSignList and
 * meetingListMember page it, meetingSign and meetingIsAttend return one, and confirmSign returns a
 * page of it rather than a single record. meetingCancel returns the same BranchInfo type as
 * meetingGetDetail, and meetingStatMeetingUser alone returns BranchNumInfo. The two wealth calls
 * differ in shape: wealthRank yields one IntegrationRankInfo, wealthPage a page of
 * IntegrationListInfo.
 */
public interface HomeApi {
    /**
     * 党组织动态管理---查看待审核动态列表
     */
    @FormUrlEncoded
    @POST("partyDynamic/findAuditList.do")
    Observable<ResponseInfo<PageInfo<PartyDynamicInfo>>> partyDynamicFindAuditList(@FieldMap Map<String, Object> params);

    /**
     * 党组织动态管理---查看我发布的动态
     */
    @FormUrlEncoded
    @POST("partyDynamic/findMyList.do")
    Observable<ResponseInfo<PageInfo<PartyDynamicInfo>>> partyDynamicFindMyList(@FieldMap Map<String, Object> params);

    /**
     * 党组织动态管理---查看公开动态
     */
    @FormUrlEncoded
    @POST("partyDynamic/findPublicList.do")
    Observable<ResponseInfo<PageInfo<PartyDynamicInfo>>> partyDynamicFindPublicList(@FieldMap Map<String, Object> params);

    /**
     * 党组织动态管理---新建党组织动态
     */
    @FormUrlEncoded
    @POST("partyDynamic/save.do")
    Observable<ResponseInfo> partyDynamicSave(@FieldMap Map<String, Object> params);

    /**
     * 党组织动态管理---审核动态
     */
    @FormUrlEncoded
    @POST("partyDynamic/audit.do")
    Observable<ResponseInfo> partyDynamicAudit(@FieldMap Map<String, Object> params);

    /**
     * 党组织动态管理---查看动态
     */
    @FormUrlEncoded
    @POST("partyDynamic/getDetail.do")
    Observable<ResponseInfo<PartyDynamicInfo>> partyDynamicDetail(@FieldMap Map<String, Object> params);

    /**
     * 党组织动态管理---删除动态
     */
    @FormUrlEncoded
    @POST("partyDynamic/delete.do")
    Observable<ResponseInfo> partyDynamicDelete(@FieldMap Map<String, Object> params);


    /**
     * 党组织新闻管理接口---置顶查看新闻列表
     */
    @FormUrlEncoded
    @POST("partyNews/findLastList.do")
    Observable<ResponseInfo<PageInfo<PartyNewsInfo>>> partyNewsFindLastList(@FieldMap Map<String, Object> params);


    /**
     * 党组织新闻管理接口---通用查看新闻列表
     */
    @FormUrlEncoded
    @POST("partyNews/findList.do")
    Observable<ResponseInfo<PageInfo<PartyNewsInfo>>> partyNewsFindList(@FieldMap Map<String, Object> params);

    /**
     * 积分管理1 积分排名表
     */
    @FormUrlEncoded
    @POST("wealth/rank.do")
    Observable<ResponseInfo<IntegrationRankInfo>> wealthRank(@FieldMap Map<String, Object> params);

    /**
     * 积分管理2 积分排名表
     */
    @FormUrlEncoded
    @POST("wealth/page.do")
    Observable<ResponseInfo<PageInfo<IntegrationListInfo>>> wealthPage(@FieldMap Map<String, Object> params);

    /**
     * 组织成员 ---查询下级组织详情
     */
    @FormUrlEncoded
    @POST("org/queryChird.do")
    Observable<ResponseInfo<PageInfo<PartyOrgInfo>>> orgQueryChirdList(@FieldMap Map<String, Object> params);

    /**
     * 组织成员 ---查询同级及下级成员详情
     */
    @FormUrlEncoded
    @POST("org/queryMember.do")
    Observable<ResponseInfo<PageInfo<PartyMemberInfo>>> orgQueryMemberList(@FieldMap Map<String, Object> params);


    /**
     * 查询支部会议列表
     */
    @FormUrlEncoded
    @POST("meeting/findList.do")
    Observable<ResponseInfo<PageInfo<BranchInfo>>> meetingFindList(@FieldMap Map<String, Object> params);

    /**
     * 查询会议详情
     */
    @FormUrlEncoded
    @POST("meeting/getDetail.do")
    Observable<ResponseInfo<BranchInfo>> meetingGetDetail(@FieldMap Map<String, Object> params);

    /**
     * 取消会议
     */
    @FormUrlEncoded
    @POST("meeting/cancel.do")
    Observable<ResponseInfo<BranchInfo>> meetingCancel(@FieldMap Map<String, Object> params);

    /**
     * 签到列表
     */
    @FormUrlEncoded
    @POST("meeting/findMeetingSignList.do")
    Observable<ResponseInfo<PageInfo<BranchSignInfo>>> meetingSignList(@FieldMap Map<String, Object> params);

    /**
     * 查询会议可用人员
     */
    @FormUrlEncoded
    @POST("meeting/findMeetingUserList.do")
    Observable<ResponseInfo<PageInfo<BranchSignInfo>>> meetingListMember(@FieldMap Map<String, Object> params);


    /**
     * 保存会议
     */
    @FormUrlEncoded
    @POST("meeting/save.do")
    Observable<ResponseInfo> meetingSave(@FieldMap Map<String, Object> params);

    /**
     * 立即签到
     */
    @FormUrlEncoded
    @POST("meeting/sign.do")
    Observable<ResponseInfo<BranchSignInfo>> meetingSign(@FieldMap Map<String, Object> params);

    /**
     * 重新签到
     */
    @FormUrlEncoded
    @POST("meeting/confirmSign.do")
    Observable<ResponseInfo<PageInfo<BranchSignInfo>>> confirmSign(@FieldMap Map<String, Object> params);

    /**
     * 是否签到
     */
    @FormUrlEncoded
    @POST("meeting/isAttend.do")
    Observable<ResponseInfo<BranchSignInfo>> meetingIsAttend(@FieldMap Map<String, Object> params);

    /**
     * 统计签到
     */
    @FormUrlEncoded
    @POST("meeting/statMeetingUser.do")
    Observable<ResponseInfo<BranchNumInfo>> meetingStatMeetingUser(@FieldMap Map<String, Object> params);

}
