/*
 * Loads the user's profile by sending the caller's map to MineApi.getUserInfo and passes the
 * UserInfo from a successful response's result to showUserInfoResult. A false isSuccess flag shows
 * the response's msg, and an ApiException shows its own message, each only while isAttach is true.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.UserInfoContract;
import com.sg.dalsaro.data.MineApi;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.data.info.UserInfo;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class UserInfoPresenter extends UserInfoContract.Presenter {
    public UserInfoPresenter(UserInfoContract.View view, MineApi model) {
        super(view, model);
    }

    @Override
    public void getUserInfo(Map<String, Object> maps) {
        subscribeOn(model.getUserInfo(maps), new ApiObserver<ResponseInfo<UserInfo>>() {

            @Override
            protected void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                if (isAttach)
                    view.hideProgress();
            }

            @Override
            protected void onError(ApiException ex) {
                if (isAttach)
                    view.showError(ex.getMessage());
            }

            @Override
            protected void onSuccees(ResponseInfo<UserInfo> data) {
                if (data.isSuccess()) {
                    if (isAttach)
                        view.showUserInfoResult(data.result);
                } else {
                    if (isAttach)
                        view.showError(data.msg);
                }
            }
        });
    }
}
