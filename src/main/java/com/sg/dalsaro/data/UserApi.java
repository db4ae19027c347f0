/*
 * Retrofit service for login, password change and recovery, and the organisation-role lookup, each
 * a form-encoded POST of the caller's map to a fixed relative path that returns an RxJava
 * Observable of ResponseInfo.
 */
package com.sg.dalsaro.data;

import com.sg.dalsaro.data.info.LoginInfo;
import com.sg.dalsaro.data.info.OrgUserInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import io.reactivex.Observable;

import java.util.Map;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The three password calls return a raw ResponseInfo with no payload, so callers read only the
 * wrapper; login yields LoginInfo and queryOrgUser yields OrgUserInfo.
 */
public interface UserApi {
    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("user/updatePwd.do")
    Observable<ResponseInfo> updatePwd(@FieldMap Map<String, Object> params);

    /**
     * 校验 找回 密码
     */
    @FormUrlEncoded
    @POST("user/checkRetrievePwd.do")
    Observable<ResponseInfo> checkRetrievePwd(@FieldMap Map<String, Object> params);

    /**
     * 找回 密码
     */
    @FormUrlEncoded
    @POST("user/retrievePwd.do")
    Observable<ResponseInfo> retrievePwd(@FieldMap Map<String, Object> params);

    /**
     * 登录接口
     */
    @FormUrlEncoded
    @POST("login.do")
    Observable<ResponseInfo<LoginInfo>> login(@FieldMap Map<String, Object> params);

    /**
     * 获取党组织职务
     */
    @FormUrlEncoded
    @POST("user/getOrgUser.do")
    Observable<ResponseInfo<OrgUserInfo>> queryOrgUser(@FieldMap Map<String, Object> params);


}
