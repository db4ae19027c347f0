/*
 * Binds a task-detail view to an abstract presenter over TaskApi: the constructor passes view and
 * model to BaseRxPresenter, subclasses implement detailTask with a parameter map, and
 * showTaskDetail receives a single TTaskDetailInfo.
 */
package com.sg.dalsaro.contract.task;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.TaskApi;
import com.sg.dalsaro.data.info.task.TTaskDetailInfo;

import java.util.Map;

public interface DetailTaskContract {

    interface View extends BaseView{
        void showTaskDetail(TTaskDetailInfo responseInfo);
    }
    abstract class Presenter extends BaseRxPresenter<View, TaskApi> {
        public Presenter(View mView, TaskApi mModel) {
            super(mView, mModel);
        }

        public abstract void detailTask(Map<String,Object> params);
    }
}
