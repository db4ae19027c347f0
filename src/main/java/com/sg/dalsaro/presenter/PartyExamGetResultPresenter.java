/*
 * Fetches an exam result through StudyApi.partyExamGetResult and reports it to the view. The
 * request map goes to the model as is, and the Observable is subscribed through the inherited
 * subscribeOn. The ApiObserver hides progress on finish, delivers the unwrapped ExamResultInfo
 * when isSuccess() is true and shows an error message otherwise. The view is called only while
 * isAttach is true.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.PartyExamGetResultContract;
import com.sg.dalsaro.data.StudyApi;
import com.sg.dalsaro.data.info.ExamResultInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public class PartyExamGetResultPresenter extends PartyExamGetResultContract.Presenter {
    public PartyExamGetResultPresenter(PartyExamGetResultContract.View view, StudyApi model) {
        super(view, model);
    }

    @Override
    public void partyExamGetResult(Map<String, Object> maps) {
        // Like the other query presenters here, this one only hides progress and never shows it
        // itself.
        subscribeOn(model.partyExamGetResult(maps), new ApiObserver<ResponseInfo<ExamResultInfo>>() {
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
            protected void onSuccees(ResponseInfo<ExamResultInfo> data) {
                // For example, a reply with isSuccess() true passes its ExamResultInfo to
                // showPartyExamGetResult. With isSuccess() false, data.msg goes to showError and
                // no result is shown.
                if (data.isSuccess()) {
                    if (isAttach) {
                        view.showPartyExamGetResult(data.result);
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
