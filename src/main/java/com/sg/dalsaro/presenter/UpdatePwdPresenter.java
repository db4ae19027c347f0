/*
 * Changes the user's password by sending the caller's map to UserApi.updatePwd, showing a progress
 * message in onStart and hiding it in onFinish. A successful ResponseInfo goes whole to
 * showUpdatePwdResult. A false isSuccess flag shows the response's msg, and an ApiException shows
 * its own message.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.UpdatePwdContract;
import com.sg.dalsaro.data.UserApi;
import com.sg.dalsaro.data.info.ResponseInfo;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class UpdatePwdPresenter extends UpdatePwdContract.Presenter {
    public UpdatePwdPresenter(UpdatePwdContract.View view, UserApi model) {
        super(view, model);
    }

    @Override
    public void updatePwd(Map<String, Object> maps) {
        subscribeOn(model.updatePwd(maps), new ApiObserver<ResponseInfo>() {
            @Override
            protected void onStart(Disposable d) {
                super.onStart(d);
                if (isAttach)
                    view.showProgress("密码修改中...");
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
            protected void onSuccees(ResponseInfo data) {
                if (data.isSuccess()) {
                    if (isAttach)
                        view.showUpdatePwdResult(data);
                } else {
                    if (isAttach)
                        view.showError(data.msg);
                }
            }
        });
    }
}
