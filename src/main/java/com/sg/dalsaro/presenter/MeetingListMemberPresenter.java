/*
 * Requests a page of meeting members as BranchSignInfo records from HomeApi and gives the PageInfo
 * to showMeetingListMemberResult on success. Otherwise the error text reaches showError. Progress
 * is hidden in onFinish but never shown here.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.MeetingListMemberContract;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.BranchSignInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public class MeetingListMemberPresenter extends MeetingListMemberContract.Presenter {

    public MeetingListMemberPresenter(MeetingListMemberContract.View view, HomeApi model) {
        super(view, model);
    }

    @Override
    public void meetingListMember(Map<String, Object> params) {
        subscribeOn(model.meetingListMember(params), new ApiObserver<ResponseInfo<PageInfo<BranchSignInfo>>>() {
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
                // A response with isSuccess false is delivered through onSuccees too, so the
                // server's rejection is split off here and its msg is shown instead of a result.
                if (data.isSuccess()) {
                    if (isAttach) {
                        // Only data.result is passed, and it may hold an empty page; no emptiness
                        // check is made here.
                        view.showMeetingListMemberResult(data.result);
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
