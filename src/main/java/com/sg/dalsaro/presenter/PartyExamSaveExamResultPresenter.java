/*
 * Submits the answers of an online activity exam and reports the saved result to the contract's
 * view. partyExamSaveExam passes the model's partyExamSaveExamResult call and the caller's map to
 * subscribeOn. The anonymous ApiObserver then routes the reply to one of three outcomes: a single
 * ExamInfo on success, the server message on rejection, or the exception message on failure. Every
 * view call is guarded by isAttach.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.PartyExamSaveExamResultContract;
import com.sg.dalsaro.data.StudyApi;
import com.sg.dalsaro.data.info.ExamInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

/**
 * 类名称：PartyExamSaveExamResultPresenter
 * 类描述：在线活动在线考试(提交考试结果)
 */
public class PartyExamSaveExamResultPresenter extends PartyExamSaveExamResultContract.Presenter {

    public PartyExamSaveExamResultPresenter(PartyExamSaveExamResultContract.View view, StudyApi model) {
        super(view, model);
    }

    @Override
    public void partyExamSaveExam(Map<String, Object> map) {
        // The response carries one ExamInfo rather than a page, and the map is forwarded as is.
        subscribeOn(model.partyExamSaveExamResult(map), new ApiObserver<ResponseInfo<ExamInfo>>() {

            @Override
            protected void onFinish() {
                // The base onFinish is called first, then progress is hidden; this presenter never
                // shows progress itself.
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
                // On a rejected submission only data.msg reaches the view and
                // showPartyExamSaveExamResult is skipped.
                if (data.isSuccess()) {
                    if (isAttach) {
                        view.showPartyExamSaveExamResult(data.result);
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
