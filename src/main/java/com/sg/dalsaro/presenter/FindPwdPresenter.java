/*
 * Runs UserApi.retrievePwd with the caller's map and reports the outcome, following the same steps
 * as the checkRetrievePwd flow: progress opens in onStart, closes in onFinish, and the callbacks
 * touch the view only while isAttach is true.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.FindPwdContract;
import com.sg.dalsaro.data.UserApi;
import com.sg.dalsaro.data.info.ResponseInfo;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class FindPwdPresenter extends FindPwdContract.Presenter{
    public FindPwdPresenter(FindPwdContract.View view, UserApi model) {
        super(view, model);
    }

    @Override
    public void findPwd(Map<String,Object> maps) {
        subscribeOn(model.retrievePwd(maps), new ApiObserver<ResponseInfo>() {
            @Override
            protected void onStart(Disposable d) {
                super.onStart(d);
                if (isAttach){
                    view.showProgress("密码找回中...");
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                if (isAttach){
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(ApiException ex) {
                if (isAttach){
                    view.showError(ex.getMessage());
                }
            }

            @Override
            protected void onSuccees(ResponseInfo data) {
                // A false isSuccess counts as a failure even though no exception was raised, so
                // showError gets the server's msg in place of a result; a true flag hands over the
                // whole raw ResponseInfo.
                if (data.isSuccess()){
                    if (isAttach){
                        view.showFindPwdResult(data);
                    }
                }else {
                    if (isAttach){
                        view.showError(data.msg);
                    }
                }
            }
        });
    }
}
