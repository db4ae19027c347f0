/*
 * Loads a page of meeting records, typed as BranchInfo, through HomeApi and hands the PageInfo to
 * showMeetingFindListResult when the response's isSuccess is true. Otherwise the server's msg, or
 * the transport exception's message, goes to showError.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.MeetingFindListContract;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.BranchInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public class MeetingFindListPresenter extends MeetingFindListContract.Presenter {

    public MeetingFindListPresenter(MeetingFindListContract.View view, HomeApi model) {
        super(view, model);
    }

    @Override
    public void meetingFindList(Map<String, Object> params) {
        subscribeOn(model.meetingFindList(params), new ApiObserver<ResponseInfo<PageInfo<BranchInfo>>>() {
            // There is no onStart override, so this presenter never shows progress itself;
            // onFinish still calls hideProgress whenever the view is attached.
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
            protected void onSuccees(ResponseInfo<PageInfo<BranchInfo>> data) {
                if (data.isSuccess()) {
                    if (isAttach) {
                        // Only the result payload is passed on, not the wrapper with its msg.
                        view.showMeetingFindListResult(data.result);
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
