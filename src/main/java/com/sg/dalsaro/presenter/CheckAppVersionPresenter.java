/*
 * Asks CommonApi.checkVersion whether a newer app version exists and passes the reply to the view,
 * opening a progress indicator before the request and closing it in onFinish.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.CheckAppVersionContract;
import com.sg.dalsaro.data.CommonApi;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.data.info.VersionInfo;

import java.util.Map;

/**
 * 功能描述：更新检测
 */
public class CheckAppVersionPresenter extends CheckAppVersionContract.Presenter{
    public CheckAppVersionPresenter(CheckAppVersionContract.View view, CommonApi model) {
        super(view, model);
    }

    @Override
    public void checkAppVersion(Map<String, Object> map) {
        // showProgress runs before subscribing and without an isAttach check, so checkAppVersion
        // must only be called while the view is attached.
        view.showProgress("");
        subscribeOn(model.checkVersion(map), new ApiObserver<ResponseInfo<VersionInfo>>() {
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
            protected void onSuccees(ResponseInfo<VersionInfo> data) {
                // isSuccess is not checked here; the whole ResponseInfo goes to onCheckAppVersion,
                // leaving the view to read the flag and msg.
                if (isAttach){
                    view.onCheckAppVersion(data);
                }
            }
        });
    }
}
