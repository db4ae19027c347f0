/*
 * Sends a meeting attendance query through HomeApi, receiving a BranchSignInfo, and forwards the
 * full response to showMeetingIsAttendResult when isSuccess is true. A transport error or an
 * unsuccessful response is shown through showError, and hideProgress runs in onFinish while the
 * view is attached.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.MeetingIsAttendContract;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.BranchSignInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public class MeetingIsAttendPresenter extends MeetingIsAttendContract.Presenter {

    public MeetingIsAttendPresenter(MeetingIsAttendContract.View view, HomeApi model) {
        super(view, model);
    }

    @Override
    public void meetingIsAttend(Map<String, Object> params) {
        subscribeOn(model.meetingIsAttend(params), new ApiObserver<ResponseInfo<BranchSignInfo>>() {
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
                if (data.isSuccess()) {
                    if (isAttach) {
                        // The whole ResponseInfo reaches the view, not just its result, so the
                        // view can read fields such as msg alongside the BranchSignInfo.
                        view.showMeetingIsAttendResult(data);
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
