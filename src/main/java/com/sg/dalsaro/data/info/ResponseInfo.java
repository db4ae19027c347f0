/*
 * Wraps a reply with code, message and a typed result. isSuccess is true only for code "00000"; on
 * "00003" it first clears the cached login, calls finishAllActivity and opens the login route, so
 * each call can have these side effects.
 */
package com.sg.dalsaro.data.info;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.velroro.AppManager;
import com.sg.dalsaro.data.cache.LoginInfoCache;

/**
 * 数据
 */
public class ResponseInfo<T> {

    //返回码
    public String code;

    //描述
    public String msg;

    //正文
    public T result;

    //是否成功
    public boolean isSuccess(){

        //token过期，直接返回登录界面
        if(TextUtils.equals("00003",code)){
            LoginInfoCache.clear();

            //关闭所有页面
            AppManager.getAppManager().finishAllActivity();
            ARouter.getInstance().build("/ui/login").navigation();
        }
        return TextUtils.equals("00000",code);
    }
}
