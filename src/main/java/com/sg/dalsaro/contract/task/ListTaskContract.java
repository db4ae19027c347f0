/*
 * Binds a task-list view to an abstract presenter over TaskApi. The view takes a List of
 * TTaskInfo, while TaskApi.listTask yields TResponseInfo<String>, so a listTask implementation has
 * to turn that string into TTaskInfo objects before calling showTaskList.
 */
package com.sg.dalsaro.contract.task;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.TaskApi;
import com.sg.dalsaro.data.info.task.TTaskInfo;

import java.util.List;
import java.util.Map;

public interface ListTaskContract {

    interface View extends BaseView{
        void showTaskList(List<TTaskInfo> responseInfo);
    }
    abstract class Presenter extends BaseRxPresenter<View, TaskApi> {
        public Presenter(View mView, TaskApi mModel) {
            super(mView, mModel);
        }

        public abstract void listTask(Map<String,Object> params);
    }
}
