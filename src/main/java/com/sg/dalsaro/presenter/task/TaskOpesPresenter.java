/*
 * Sends four task operations to the QDN task host: receiving a task, sending it, saving feedback
 * and re-sending it. Each method posts the caller's map unchanged to its own endpoint under
 * iTaskExecuteController and routes the TResponseInfo reply to a matching view callback. The four
 * methods differ only in the model call, the endpoint suffix, the success callback and the failure
 * text. Every view call is guarded by isAttach from the base presenter, so a view that has
 * detached before the reply arrives is not touched.
 */
package com.sg.dalsaro.presenter.task;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.task.TaskOpesContract;
import com.sg.dalsaro.data.TaskApi;
import com.sg.dalsaro.data.config.HostConfig;
import com.sg.dalsaro.data.info.task.TResponseInfo;

import java.util.Map;

public class TaskOpesPresenter extends TaskOpesContract.Presenter {

    public TaskOpesPresenter(TaskOpesContract.View view, TaskApi model) {
        super(view, model);
    }

    @Override
    public void receiveTask(Map<String, Object> maps) {
        // The URL is the configured task host with the endpoint path appended; the map reaches the
        // model call without being copied or checked, so any required keys must already be in it.
        subscribeOn(model.receiveTask(HostConfig.getQdnTaskHost()+"iTaskExecuteController/taskReceive", maps), new ApiObserver<TResponseInfo>() {
            @Override
            protected void onFinish() {
                // super.onFinish() runs first so the base observer's own finish handling is kept;
                // hiding the progress is added on top of it.
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(ApiException apiException) {
                // Transport and HTTP failures arrive here as an ApiException, and its message is
                // shown as it stands.
                if (isAttach) {
                    view.showError(apiException.getMessage());
                }
            }

            @Override
            protected void onSuccees(TResponseInfo info) {
                // A reply can arrive without error and still report isSuccess() false. That case
                // does not reach the success callback and is shown instead as a fixed error text.
                if (info.isSuccess()) {
                    if (isAttach) {
                        view.showReceiveTaskResult(info);
                    }
                } else {
                    if (isAttach) {
                        view.showError("数据获取失败");
                    }
                }
            }
        });
    }

    @Override
    public void lowerTask(Map<String, Object> maps) {
        // Same flow as receiveTask, but against the sendTask endpoint and ending in
        // showLowerTaskResult.
        subscribeOn(model.lowerTask(HostConfig.getQdnTaskHost()+"iTaskExecuteController/sendTask", maps), new ApiObserver<TResponseInfo>() {
            @Override
            protected void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(ApiException apiException) {
                if (isAttach) {
                    view.showError(apiException.getMessage());
                }
            }

            @Override
            protected void onSuccees(TResponseInfo info) {
                if (info.isSuccess()) {
                    if (isAttach) {
                        view.showLowerTaskResult(info);
                    }
                } else {
                    if (isAttach) {
                        // Of the four failure texts, this is the only one that differs from the
                        // shared one.
                        view.showError("任务下发失败");
                    }
                }
            }
        });
    }

    @Override
    public void feedbackTask(Map<String, Object> maps) {
        // Same flow as receiveTask, against saveTaskFeedback, with success passed to
        // showFeedBackTaskResult.
        subscribeOn(model.feedBackTask(HostConfig.getQdnTaskHost()+"iTaskExecuteController/saveTaskFeedback", maps), new ApiObserver<TResponseInfo>() {
            @Override
            protected void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(ApiException apiException) {
                if (isAttach) {
                    view.showError(apiException.getMessage());
                }
            }

            @Override
            protected void onSuccees(TResponseInfo info) {
                if (info.isSuccess()) {
                    if (isAttach) {
                        view.showFeedBackTaskResult(info);
                    }
                } else {
                    if (isAttach) {
                        view.showError("数据获取失败");
                    }
                }
            }
        });
    }

    @Override
    public void reLowerTask(Map<String, Object> maps) {
        // Same flow as receiveTask, against reSendTask, with success passed to
        // showReLowerTaskResult.
        subscribeOn(model.reLowerTask(HostConfig.getQdnTaskHost()+"iTaskExecuteController/reSendTask", maps), new ApiObserver<TResponseInfo>() {
            @Override
            protected void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(ApiException apiException) {
                if (isAttach) {
                    view.showError(apiException.getMessage());
                }
            }

            @Override
            protected void onSuccees(TResponseInfo info) {
                if (info.isSuccess()) {
                    if (isAttach) {
                        view.showReLowerTaskResult(info);
                    }
                } else {
                    if (isAttach) {
                        view.showError("数据获取失败");
                    }
                }
            }
        });
    }
}
