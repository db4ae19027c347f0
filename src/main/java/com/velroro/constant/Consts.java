/*
 * Shared string constants: an empty string, a user token prefix, the UTF-8 encoding name and
 * request parameter names.
 */
package com.velroro.constant;

/**
 * 公共使用
 */
public interface Consts {
    String EMPTY = "";
    String USER_TOKEN = "USER_TOKEN_";

    String DEFAULT_ENCODING = "UTF-8";

    /** 业务参数 */
    String REQUEST_BIZ_PARAMS = "params";
    /** 请求参数，AppId。 */
    String REQUEST_PARAM_APP_ID = "appId";
    /** 请求参数，设备ID */
    String REQUEST_PARAM_DEVICE_ID = "deviceId";
    /** 请求参数，用户token。 */
    String REQUEST_PARAM_USER_TOKEN = "userToken";
}
