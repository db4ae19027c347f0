/*
 * Runs UserApi.checkRetrievePwd with the caller's map and reports the outcome to the view.
 * Progress opens in onStart and closes in onFinish, and every callback touches the view only while
 * isAttach is true. The whole ResponseInfo goes to showCheckPwdResult only when isSuccess is true;
 * otherwise its msg goes to showError.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.FindCheckPwdContract;
import com.sg.dalsaro.data.UserApi;
import com.sg.dalsaro.data.info.ResponseInfo;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class FindCheckPwdPresenter extends FindCheckPwdContract.Presenter{
    public FindCheckPwdPresenter(FindCheckPwdContract.View view, UserApi model) {
        super(view, model);
    }

    @Override
    public void checkPwd(Map<String,Object> maps) {
        // ResponseInfo is used as a raw type, so data.result has no declared type here; the view
        // receives the whole object on success rather than a result field.
        subscribeOn(model.checkRetrievePwd(maps), new ApiObserver<ResponseInfo>() {
            @Override
            protected void onStart(Disposable d) {
                super.onStart(d);
                if (isAttach){
                    view.showProgress("身份校验中...");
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
                if (data.isSuccess()){
                    if (isAttach){
                        view.showCheckPwdResult(data);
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
