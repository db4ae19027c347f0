/*
 * Handles two user requests through UserApi: logging in, and querying the user's organisation
 * record. Each request shows a progress message on start and hides it on finish. A successful
 * answer is stored in a static cache (LoginInfoCache or OrgUserInfoCache) before the view hears of
 * it. Transport errors and responses whose isSuccess is false reach the view only through
 * showError.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.LoginContract;
import com.sg.dalsaro.data.UserApi;
import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.sg.dalsaro.data.cache.OrgUserInfoCache;
import com.sg.dalsaro.data.info.LoginInfo;
import com.sg.dalsaro.data.info.OrgUserInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class LoginPresenter extends LoginContract.Presenter {

    public LoginPresenter(LoginContract.View view, UserApi model) {
        super(view, model);
    }

    @Override
    public void login(Map<String, Object> params) {
        subscribeOn(model.login(params), new ApiObserver<ResponseInfo<LoginInfo>>() {
            @Override
            protected void onStart(Disposable d) {
                super.onStart(d);
                if (isAttach) {
                    view.showProgress("登录中");
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (isAttach) {
                    view.showError(e.getMessage());
                }
            }

            @Override
            protected void onSuccees(ResponseInfo<LoginInfo> data) {
                if (data.isSuccess()) {
                    // The phone field is overwritten with the loginName the caller sent. It is set
                    // before LoginInfoCache.put so the cached record holds it, and the map value
                    // must be a String or null, otherwise the cast throws.
                    data.result.phone = (String) params.get("loginName");
                    // Caching runs whether or not the view is still attached, so a login that
                    // completes after the screen closes is still recorded.
                    LoginInfoCache.put(data.result);
                    if (isAttach) {
                        view.showLoginResult(data.result);
                    }
                } else {
                    if (isAttach) {
                        view.showError(data.msg);
                    }
                }
            }
        });
    }

    @Override
    public void queryOrgUser(Map<String, Object> params) {
        subscribeOn(model.queryOrgUser(params), new ApiObserver<ResponseInfo<OrgUserInfo>>() {
            @Override
            protected void onStart(Disposable d) {
                super.onStart(d);
                if (isAttach) {
                    view.showProgress("信息获取中");
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(ApiException e) {
                if (isAttach) {
                    view.showError(e.getMessage());
                }
            }

            @Override
            protected void onSuccees(ResponseInfo<OrgUserInfo> data) {
                // Only a successful answer goes into the cache and on to the view; a failure shows
                // the server's message.
                if (data != null && data.isSuccess()) {
                    // A null response falls through both branches and does nothing.
                    OrgUserInfoCache.put(data.result);
                    if (isAttach) {
                        view.showQueryOrgUserResult(data);
                    }
                } else if (data != null && isAttach) {
                    view.showError(data.msg);
                }
            }
        });
    }
}
