/*
 * Lists the study courses for party members one page at a time and reports them to the contract's
 * view. studyFindList passes the model call of the same name and the caller's map to subscribeOn.
 * The anonymous ApiObserver delivers a StudyInfo page, the server message or the exception
 * message. It hides progress when done, and every view call is checked against isAttach.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.StudyFindListContract;
import com.sg.dalsaro.data.StudyApi;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.data.info.StudyInfo;

import java.util.Map;

/**
 * 类名称：StudyFindListPresenter
 * 类描述：党员学习(列出课程列表)
 */
public class StudyFindListPresenter extends StudyFindListContract.Presenter {

    public StudyFindListPresenter(StudyFindListContract.View view, StudyApi model) {
        super(view, model);
    }

    @Override
    public void studyFindList(Map<String, Object> map) {
        // Paging and filtering depend entirely on the keys the caller puts in the map.
        subscribeOn(model.studyFindList(map),
                new ApiObserver<ResponseInfo<PageInfo<StudyInfo>>>() {
                    @Override
                    protected void onFinish() {
                        // The base onFinish runs before progress is hidden; no showProgress call
                        // exists in this presenter.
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
                    protected void onSuccees(ResponseInfo<PageInfo<StudyInfo>> data) {
                        // isSuccess decides between passing the page in data.result and showing
                        // data.msg, so the view never receives a page from a rejected response.
                        if (data.isSuccess()) {
                            if (isAttach) {
                                view.showStudyFindListResult(data.result);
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
