/*
 * Fetches two paged lists through StudyApi and hands them to the view: listAreadyExam yields
 * PageInfo<AreadyExamInfo> and listAreadyFind yields PageInfo<AreadyFindInfo>. Both methods pass
 * the caller's map to the model unchanged and bind the resulting stream with subscribeOn to an
 * ApiObserver. Each callback checks isAttach before touching the view, so a detached view is never
 * called. A response whose isSuccess is false goes to showError with its msg, the same sink that
 * receives ApiException messages.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.AreadyStudyListContract;
import com.sg.dalsaro.data.StudyApi;
import com.sg.dalsaro.data.info.AreadyExamInfo;
import com.sg.dalsaro.data.info.AreadyFindInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public class AreadyStudyListPresenter extends AreadyStudyListContract.Presenter{
    public AreadyStudyListPresenter(AreadyStudyListContract.View view, StudyApi model) {
        super(view, model);
    }

    @Override
    public void listAreadyExam(Map<String, Object> maps) {
        // No showProgress call is made here; the hideProgress in onFinish is the only progress
        // call this method makes.
        subscribeOn(model.listAreadyExam(maps), new ApiObserver<ResponseInfo<PageInfo<AreadyExamInfo>>>() {
            @Override
            protected void onFinish() {
                super.onFinish();
                if (isAttach){
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(ApiException ex) {
                if (isAttach){
                    view.showError(ex.getMessage());
                }
            }

            @Override
            protected void onSuccees(ResponseInfo<PageInfo<AreadyExamInfo>> data) {
                // A reply can arrive without an ApiException yet carry a failure flag, so
                // isSuccess splits the two outcomes: true passes data.result to the view, false
                // passes data.msg to showError.
                if (data.isSuccess()){
                    if (isAttach){
                        view.showAreadyExamListResult(data.result);
                    }
                }else {
                    if (isAttach){
                        view.showError(data.msg);
                    }
                }
            }
        });
    }

    @Override
    public void listAreadyFind(Map<String, Object> maps) {
        subscribeOn(model.listAreadyFind(maps), new ApiObserver<ResponseInfo<PageInfo<AreadyFindInfo>>>() {
            @Override
            protected void onFinish() {
                super.onFinish();
                if (isAttach){
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(ApiException ex) {
                if (isAttach){
                    view.showError(ex.getMessage());
                }
            }

            @Override
            protected void onSuccees(ResponseInfo<PageInfo<AreadyFindInfo>> data) {
                if (data.isSuccess()){
                    if (isAttach){
                        view.showAreadyFindListResult(data.result);
                    }
                }else {
                    if (isAttach){
                        view.showError(data.msg);
                    }
                }
            }
        });
    }
}
