/*
 * Fetches meeting user counts as a BranchNumInfo through HomeApi and passes just the result to
 * showMeetingStatUserNumResult when the response's isSuccess is true, otherwise showing the error
 * text.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.MeetingStatUserNumContract;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.BranchNumInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public class MeetingStatUserNumPresenter extends MeetingStatUserNumContract.Presenter {

    public MeetingStatUserNumPresenter(MeetingStatUserNumContract.View view, HomeApi model) {
        super(view, model);
    }

    @Override
    public void meetingStatUserNum(Map<String, Object> params) {
        // The view-facing method meetingStatUserNum is served by the model's
        // meetingStatMeetingUser call, so a search for a model method with the matching name will
        // not find it.
        subscribeOn(model.meetingStatMeetingUser(params), new ApiObserver<ResponseInfo<BranchNumInfo>>() {
            @Override
            protected void onFinish() {
                // No progress is shown here; onFinish only hides progress the caller may have
                // opened, and only while isAttach is true.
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
            protected void onSuccees(ResponseInfo<BranchNumInfo> data) {
                if (data.isSuccess()) {
                    if (isAttach) {
                        view.showMeetingStatUserNumResult(data.result);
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
