/*
 * Serves a meeting detail screen with two HomeApi requests. One loads a single BranchInfo record
 * for showMeetingGetDetailResult; the other cancels the meeting and passes the whole response to
 * showMeetingCancelResult. Both hide progress on finish and report transport errors and
 * isSuccess-false responses through showError with the respective message.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.MeetingGetDetailContract;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.BranchInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public class MeetingGetDetailPresenter extends MeetingGetDetailContract.Presenter {

    public MeetingGetDetailPresenter(MeetingGetDetailContract.View view, HomeApi model) {
        super(view, model);
    }

    @Override
    public void meetingGetDetail(Map<String, Object> params) {
        subscribeOn(model.meetingGetDetail(params), new ApiObserver<ResponseInfo<BranchInfo>>() {
            // meetingGetDetail shows no progress of its own, so hideProgress here closes any
            // progress the caller opened.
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
            protected void onSuccees(ResponseInfo<BranchInfo> data) {
                if (data.isSuccess()) {
                    if (isAttach) {
                        view.showMeetingGetDetailResult(data.result);
                    }
                } else {
                    if (isAttach) {
                        view.showError(data.msg);
                    }
                }
            }
        });
    }

    @Override
    public void meetingCancel(Map<String, Object> params) {
        // Progress is shown here, before subscribing, rather than in an onStart callback, and
        // without the isAttach check used elsewhere, so the view must be present when
        // meetingCancel is called.
        view.showProgress("请求中");
        subscribeOn(model.meetingCancel(params), new ApiObserver<ResponseInfo>() {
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
            protected void onSuccees(ResponseInfo data) {
                if (data.isSuccess()) {
                    if (isAttach) {
                        // The cancel response is untyped, so the view receives the whole wrapper
                        // rather than a result field.
                        view.showMeetingCancelResult(data);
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
