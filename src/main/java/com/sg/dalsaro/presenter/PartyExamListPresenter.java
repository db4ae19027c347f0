/*
 * Requests one page of online exams for an online activity and reports the outcome to the
 * contract's view. partyExamList passes the model's partyExamOnlineList call to subscribeOn
 * together with an anonymous ApiObserver. That observer turns the reply into a page of
 * ExamListInfo, a server message or an exception message. Every view call is guarded by isAttach.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.PartyExamListContract;
import com.sg.dalsaro.data.StudyApi;
import com.sg.dalsaro.data.info.ExamListInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

/**
 * 类名称：PartyExamListPresenter
 * 类描述：在线活动在线考试列表
 */
public class PartyExamListPresenter extends PartyExamListContract.Presenter {

    public PartyExamListPresenter(PartyExamListContract.View view, StudyApi model) {
        super(view, model);
    }

    @Override
    public void partyExamList(Map<String, Object> map) {
        // The caller's map goes to the model unchanged, so the caller must supply every request
        // key.
        subscribeOn(model.partyExamOnlineList(map), new ApiObserver<ResponseInfo<PageInfo<ExamListInfo>>>() {

            @Override
            protected void onFinish() {
                // The base observer's onFinish runs before the progress indicator is hidden; this
                // class never calls showProgress itself.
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
            protected void onSuccees(ResponseInfo<PageInfo<ExamListInfo>> data) {
                // isSuccess picks the branch: true hands only data.result to the view, false shows
                // data.msg through the same showError used for transport failures.
                if (data.isSuccess()) {
                    if (isAttach) {
                        view.showPartyExamListResult(data.result);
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
