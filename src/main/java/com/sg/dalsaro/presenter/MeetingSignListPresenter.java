/*
 * Backs a sign-in list screen with two HomeApi calls that share one view. meetingSignList loads a
 * page of BranchSignInfo records for showMeetingSignListResult, and confirmSign submits a
 * confirmation and passes the whole response to showConfirmSignResult. Both hide progress in
 * onFinish and route transport errors and isSuccess-false responses to showError, with every view
 * call guarded by isAttach.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.MeetingSignListContract;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.BranchSignInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public class MeetingSignListPresenter extends MeetingSignListContract.Presenter {

    public MeetingSignListPresenter(MeetingSignListContract.View view, HomeApi model) {
        super(view, model);
    }

    @Override
    public void meetingSignList(Map<String, Object> params) {
        subscribeOn(model.meetingSignList(params), new ApiObserver<ResponseInfo<PageInfo<BranchSignInfo>>>() {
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
            protected void onSuccees(ResponseInfo<PageInfo<BranchSignInfo>> data) {
                if (data.isSuccess()) {
                    if (isAttach) {
                        // The list path passes only the page, unlike confirmSign, which passes the
                        // whole response.
                        view.showMeetingSignListResult(data.result);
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
    public void confirmSign(Map<String, Object> params) {
        // confirmSign shows no progress of its own; hideProgress in onFinish closes whatever
        // progress the caller showed.
        subscribeOn(model.confirmSign(params), new ApiObserver<ResponseInfo>() {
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
                        // The confirm response is untyped, so the view gets the wrapper itself,
                        // including msg.
                        view.showConfirmSignResult(data);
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
