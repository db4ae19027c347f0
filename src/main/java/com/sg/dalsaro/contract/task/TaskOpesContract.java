/*
 * Groups four task actions behind one presenter over TaskApi, passed with its view to
 * BaseRxPresenter: lowerTask, reLowerTask, receiveTask and feedbackTask each take a parameter map
 * and pair with their own view callback. Every callback takes an untyped TResponseInfo, the same
 * reply type as the four matching TaskApi methods. feedbackTask here duplicates the operation in
 * FeedBackTaskContract, so either presenter can drive that call.
 */
package com.sg.dalsaro.contract.task;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.TaskApi;
import com.sg.dalsaro.data.info.task.TResponseInfo;

import java.util.Map;

public interface TaskOpesContract {

    interface View extends BaseView{
        void showLowerTaskResult(TResponseInfo responseInfo);
        void showReLowerTaskResult(TResponseInfo responseInfo);
        void showReceiveTaskResult(TResponseInfo responseInfo);
        void showFeedBackTaskResult(TResponseInfo responseInfo);
    }
    abstract class Presenter extends BaseRxPresenter<View, TaskApi> {
        public Presenter(View mView, TaskApi mModel) {
            super(mView, mModel);
        }

        public abstract void lowerTask(Map<String,Object> params);
        public abstract void reLowerTask(Map<String,Object> params);
        public abstract void receiveTask(Map<String,Object> params);
        public abstract void feedbackTask(Map<String,Object> params);
    }
}
