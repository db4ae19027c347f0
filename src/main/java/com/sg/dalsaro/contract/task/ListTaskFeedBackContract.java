/*
 * Binds a feedback-list view to an abstract presenter over TaskApi. showTaskFeedBackList takes a
 * List of TTaskFeedBackInfo, but TaskApi.listTaskFeedback yields TResponseInfo<String>, so a
 * listTaskFeedBack implementation must convert that string before handing the list to the view.
 */
package com.sg.dalsaro.contract.task;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.TaskApi;
import com.sg.dalsaro.data.info.task.TTaskFeedBackInfo;

import java.util.List;
import java.util.Map;

public interface ListTaskFeedBackContract {

    interface View extends BaseView{
        void showTaskFeedBackList(List<TTaskFeedBackInfo> responseInfo);
    }
    abstract class Presenter extends BaseRxPresenter<View, TaskApi> {
        public Presenter(View mView, TaskApi mModel) {
            super(mView, mModel);
        }

        public abstract void listTaskFeedBack(Map<String,Object> params);
    }
}
