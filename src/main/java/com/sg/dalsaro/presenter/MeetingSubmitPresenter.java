/*
 * Sends a meeting submission to the server and reports the outcome to the bound view.
 * meetingSubmit passes the Observable from HomeApi.meetingSave to the inherited subscribeOn,
 * together with an ApiObserver whose callbacks drive the view. The view gets a progress indicator
 * at start, its removal on finish, and then either the result or an error message. Each callback
 * checks the inherited isAttach flag before calling view, so a reply that arrives while that flag
 * is false updates nothing.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.MeetingSubmitContract;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.ResponseInfo;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class MeetingSubmitPresenter extends MeetingSubmitContract.Presenter {
    public MeetingSubmitPresenter(MeetingSubmitContract.View view, HomeApi model) {
        super(view, model);
    }

    @Override
    public void meetingSubmit(Map<String, Object> maps) {
        // The caller's map goes to the model as the request parameters as is, with no checks added
        // in this method.
        subscribeOn(model.meetingSave(maps), new ApiObserver<ResponseInfo>() {
            @Override
            protected void onStart(Disposable d) {
                // super.onStart(d) runs before the view is touched, so the base observer receives
                // the Disposable first.
                super.onStart(d);
                if (isAttach) {
                    view.showProgress("");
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
            protected void onError(ApiException ex) {
                if (isAttach) {
                    view.showError(ex.getMessage());
                }
            }

            @Override
            protected void onSuccees(ResponseInfo data) {
                // Two failure paths reach the same view method. An ApiException is shown in
                // onError, and a reply whose isSuccess() is false arrives here and shows data.msg.
                // A successful reply is handed over whole, not just its result.
                if (data.isSuccess()) {
                    if (isAttach) {
                        view.showMeetingSubmitResult(data);
                    }
                } else {
                    if (isAttach) {
                        view.showError(data.msg);
                    }
                }
            }
        });
    }
}
