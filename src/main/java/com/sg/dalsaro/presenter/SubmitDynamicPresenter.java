/*
 * Submits a dynamic post by passing the caller's map to HomeApi.partyDynamicSave and reports the
 * result to the view. Progress is shown from onStart with an empty message and hidden in onFinish.
 * When isSuccess is true, the whole response goes to showSubmitDynamicResult. Otherwise the
 * response's msg is shown, and an ApiException shows its own message.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.SubmitDynamicContract;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.ResponseInfo;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class SubmitDynamicPresenter extends SubmitDynamicContract.Presenter {
    public SubmitDynamicPresenter(SubmitDynamicContract.View view, HomeApi model) {
        super(view, model);
    }

    @Override
    public void submitDynamic(Map<String, Object> maps) {
        subscribeOn(model.partyDynamicSave(maps), new ApiObserver<ResponseInfo>() {

            @Override
            protected void onStart(Disposable d) {
                super.onStart(d);
                if (isAttach)
                    view.showProgress("");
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
                        view.showSubmitDynamicResult(data);
                } else {
                    if (isAttach)
                        view.showError(data.msg);
                }
            }
        });
    }
}
