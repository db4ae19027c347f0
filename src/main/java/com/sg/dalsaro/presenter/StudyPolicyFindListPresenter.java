/*
 * Sends a study policy list query, built from the caller's map, through StudyApi and routes the
 * outcome to the view. A successful ResponseInfo hands its PageInfo of StudyInfo items to
 * showStudyFindListResult. A false isSuccess flag or an ApiException becomes a showError message.
 * Every view call checks isAttach first, so nothing reaches the view while it is false.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.StudyPolicyFindListContract;
import com.sg.dalsaro.data.StudyApi;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.data.info.StudyInfo;

import java.util.Map;

public class StudyPolicyFindListPresenter extends StudyPolicyFindListContract.Presenter {

    public StudyPolicyFindListPresenter(StudyPolicyFindListContract.View view, StudyApi model) {
        super(view, model);
    }

    @Override
    public void studyPolicyFindList(Map<String, Object> maps) {
        // No onStart override shows progress here, yet onFinish still calls hideProgress.
        subscribeOn(model.studyPolicyFindList(maps), new ApiObserver<ResponseInfo<PageInfo<StudyInfo>>>() {

            @Override
            protected void onFinish() {
                super.onFinish();
                if (isAttach)
                    view.hideProgress();
            }

            @Override
            protected void onError(ApiException ex) {
                if (isAttach)
                    view.showError(ex.getMessage());
            }

            @Override
            protected void onSuccees(ResponseInfo<PageInfo<StudyInfo>> data) {
                if (data.isSuccess()) {
                    if (isAttach)
                        view.showStudyFindListResult(data.result);
                } else {
                    if (isAttach)
                        view.showError(data.msg);
                }
            }
        });
    }
}
