/*
 * Saves edits to a member's profile through MineApi.userUpdatePartyMem, showing progress in
 * onStart and hiding it in onFinish. Both failure paths also call showUpdateInfoResult with null.
 * The view's result callback therefore runs on failure as well as on success, with null marking
 * the failure and the ResponseInfo marking success.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.UserUpdateInfoContract;
import com.sg.dalsaro.data.MineApi;
import com.sg.dalsaro.data.info.ResponseInfo;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class UserUpdateInfoPresenter extends UserUpdateInfoContract.Presenter {
    public UserUpdateInfoPresenter(UserUpdateInfoContract.View view, MineApi model) {
        super(view, model);
    }

    @Override
    public void getUpdateInfo(Map<String, Object> maps) {
        subscribeOn(model.userUpdatePartyMem(maps), new ApiObserver<ResponseInfo>() {
            @Override
            protected void onStart(Disposable d) {
                super.onStart(d);
                if (isAttach)
                    view.showProgress("加载中");
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                if (isAttach)
                    view.hideProgress();
            }

            @Override
            protected void onError(ApiException ex) {
                if (isAttach) {
                    view.showError(ex.getMessage());
                    view.showUpdateInfoResult(null);
                }
            }

            @Override
            protected void onSuccees(ResponseInfo data) {
                if (data.isSuccess()) {
                    if (isAttach)
                        view.showUpdateInfoResult(data);
                } else {
                    // A response with a false isSuccess flag is reported the same way as an
                    // ApiException: its msg first, then a null result.
                    if (isAttach) {
                        view.showError(data.msg);
                        view.showUpdateInfoResult(null);
                    }

                }
            }
        });
    }
}
