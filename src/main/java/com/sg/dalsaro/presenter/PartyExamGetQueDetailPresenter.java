/*
 * Loads exam question details through StudyApi.partyExamGetQueDetail and delivers them to the
 * view. The caller's map is sent as the request parameters, and the Observable is subscribed via
 * the inherited subscribeOn. Its ApiObserver hides progress on finish, passes the unwrapped
 * ExamInfo on a successful reply and otherwise shows an error message. Every view call checks
 * isAttach first.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.PartyExamGetQueDetailContract;
import com.sg.dalsaro.data.StudyApi;
import com.sg.dalsaro.data.info.ExamInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public class PartyExamGetQueDetailPresenter extends PartyExamGetQueDetailContract.Presenter {
    public PartyExamGetQueDetailPresenter(PartyExamGetQueDetailContract.View view, StudyApi model) {
        super(view, model);
    }

    @Override
    public void partyExamGetQueDetail(Map<String, Object> maps) {
        // Progress is only hidden here; no showProgress call is made by this presenter.
        subscribeOn(model.partyExamGetQueDetail(maps), new ApiObserver<ResponseInfo<ExamInfo>>() {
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
            protected void onSuccees(ResponseInfo<ExamInfo> data) {
                // A reply whose isSuccess() is false ends in showError with data.msg, just as an
                // ApiException does in onError. Only a successful reply reaches
                // showPartyExamGetQueDetailResult.
                if (data.isSuccess()) {
                    if (isAttach) {
                        view.showPartyExamGetQueDetailResult(data.result);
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
