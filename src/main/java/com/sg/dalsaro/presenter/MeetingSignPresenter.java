/*
 * Submits a meeting sign-in through HomeApi and returns the typed BranchSignInfo response to
 * showMeetingSignResult when isSuccess is true. Transport errors and rejected sign-ins surface
 * through showError, and hideProgress runs on finish.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.MeetingSignContract;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.BranchSignInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public class MeetingSignPresenter extends MeetingSignContract.Presenter{

    public MeetingSignPresenter(MeetingSignContract.View view, HomeApi model) {
        super(view, model);
    }

    @Override
    public void meetingSign(Map<String, Object> params) {
        subscribeOn(model.meetingSign(params), new ApiObserver<ResponseInfo<BranchSignInfo>>() {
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
            protected void onSuccees(ResponseInfo<BranchSignInfo> data) {
                // A rejected sign-in arrives here as a normal response, so isSuccess decides
                // between the result callback and showing the server's msg. The view is left
                // untouched if it has detached.
                if (data.isSuccess()) {
                    if (isAttach) {
                        view.showMeetingSignResult(data);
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
