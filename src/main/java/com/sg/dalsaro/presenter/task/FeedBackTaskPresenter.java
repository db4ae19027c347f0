/*
 * Posts task feedback from the caller's map to the saveTaskFeedback endpoint on the task host,
 * showing a progress message in onStart and hiding it in onFinish. A successful TResponseInfo goes
 * whole to showFeedbackResult. A false isSuccess shows a fixed failure message, and an
 * ApiException shows its own message. Unlike the task list and detail presenters, this one does
 * not run the response through Decrypt3DES or Gson.
 */
package com.sg.dalsaro.presenter.task;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.task.FeedBackTaskContract;
import com.sg.dalsaro.data.TaskApi;
import com.sg.dalsaro.data.config.HostConfig;
import com.sg.dalsaro.data.info.task.TResponseInfo;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class FeedBackTaskPresenter extends FeedBackTaskContract.Presenter {
    public FeedBackTaskPresenter(FeedBackTaskContract.View view, TaskApi model) {
        super(view, model);
    }

    @Override
    public void feedbackTask(Map<String, Object> maps) {
        subscribeOn(model.feedBackTask(HostConfig.getQdnTaskHost() + "iTaskExecuteController/saveTaskFeedback", maps), new ApiObserver<TResponseInfo>() {
            @Override
            protected void onError(ApiException ex) {
                if (isAttach)
                    view.showError(ex.getMessage());
            }

            @Override
            protected void onSuccees(TResponseInfo data) {
                if (data.isSuccess()) {
                    if (isAttach)
                        view.showFeedbackResult(data);

                } else {
                    // The response's own message is not used here; the view gets a fixed failure
                    // string.
                    view.showError("操作失败");
                }
            }

            @Override
            protected void onStart(Disposable d) {
                super.onStart(d);
                if (isAttach)
                    view.showProgress("数据提交中");
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                if (isAttach)
                    view.hideProgress();
            }
        });
    }
}
