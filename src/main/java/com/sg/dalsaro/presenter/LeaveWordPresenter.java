/*
 * Sends a leave-word request built from the caller's parameter map through the CommonApi model and
 * routes the outcome back to the view. A response whose isSuccess is true goes to
 * showLeaveWordResult, while a transport error or a rejected response becomes a showError message.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.LeaveWordContract;
import com.sg.dalsaro.data.CommonApi;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public class LeaveWordPresenter extends LeaveWordContract.Presenter {

    public LeaveWordPresenter(LeaveWordContract.View view, CommonApi model) {
        super(view, model);
    }

    @Override
    public void leaveWord(Map<String, Object> params) {
        subscribeOn(model.leaveWord(params), new ApiObserver<ResponseInfo>() {
            @Override
            protected void onFinish() {
                super.onFinish();
                // Every view call is guarded by isAttach, so a response that arrives after the
                // view is gone is dropped instead of touching the view.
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
                        view.showLeaveWordResult(data);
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
