/*
 * Binds a task-feedback view to an abstract presenter over TaskApi, whose constructor passes both
 * to BaseRxPresenter; showFeedbackResult takes TResponseInfo without a type argument, matching the
 * untyped reply of TaskApi.feedBackTask.
 */
package com.sg.dalsaro.contract.task;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.TaskApi;
import com.sg.dalsaro.data.info.task.TResponseInfo;

import java.util.Map;

public interface FeedBackTaskContract {

    interface View extends BaseView{
        void showFeedbackResult(TResponseInfo responseInfo);
    }
    abstract class Presenter extends BaseRxPresenter<View, TaskApi> {
        public Presenter(View mView, TaskApi mModel) {
            super(mView, mModel);
        }

        public abstract void feedbackTask(Map<String,Object> params);
    }
}
