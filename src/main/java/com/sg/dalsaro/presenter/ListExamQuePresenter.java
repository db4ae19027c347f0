/*
 * Fetches a page of exam questions through StudyApi and drives the view through the request's
 * life: a progress message when the subscription starts, hideProgress when it finishes, and either
 * showExamQueList with the page or an error path. Failures are reported twice, as a showError
 * message and as listExamQueFail, so the view can both tell the user and reset its own state.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.ListExamQueContract;
import com.sg.dalsaro.data.StudyApi;
import com.sg.dalsaro.data.info.ExamInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class ListExamQuePresenter extends ListExamQueContract.Presenter {

    public ListExamQuePresenter(ListExamQueContract.View view, StudyApi model) {
        super(view, model);
    }

    @Override
    public void listExamQue(Map<String, Object> params) {
        subscribeOn(model.listExamQue(params), new ApiObserver<ResponseInfo<PageInfo<ExamInfo>>>() {
            @Override
            protected void onStart(Disposable d) {
                super.onStart(d);
                if (isAttach) {
                    view.showProgress("试题获取中");
                }
            }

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
                    // A null argument marks a transport or parse error, while the server-rejection
                    // branch below passes the whole response, so the view can tell the two kinds
                    // of failure apart.
                    view.listExamQueFail(null);
                }
            }

            @Override
            protected void onSuccees(ResponseInfo<PageInfo<ExamInfo>> data) {
                if (data.isSuccess()) {
                    if (isAttach) {
                        view.showExamQueList(data.result);
                    }
                } else {
                    if (isAttach) {
                        view.showError(data.msg);
                        view.listExamQueFail(data);
                    }
                }
            }
        });
    }
}
