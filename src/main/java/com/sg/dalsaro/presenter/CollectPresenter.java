/*
 * Drives three MineApi requests: getCollectList loads a page of CollectInfo, updateCollectStatus
 * sends a status change and reports only that it finished, and getCollectStatus reads a
 * CollectStatusInfo. Each method passes its map to the model unchanged and binds the stream
 * through subscribeOn to an ApiObserver whose callbacks act only while isAttach is true. Every
 * reply with isSuccess false, and every ApiException, ends in showError. onFinish calls
 * hideProgress in all three, although only updateCollectStatus opens progress.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.CollectContract;
import com.sg.dalsaro.data.MineApi;
import com.sg.dalsaro.data.info.CollectInfo;
import com.sg.dalsaro.data.info.CollectStatusInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.List;
import java.util.Map;

public class CollectPresenter extends CollectContract.Presenter {
    public CollectPresenter(CollectContract.View view, MineApi model) {
        super(view, model);
    }

    @Override
    public void getCollectList(Map<String, Object> maps) {
        subscribeOn(model.getCollectList(maps), new ApiObserver<ResponseInfo<PageInfo<CollectInfo>>>() {
            @Override
            protected void onFinish() {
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
            protected void onSuccees(ResponseInfo<PageInfo<CollectInfo>> data) {
                if (data.isSuccess()) {
                    if (isAttach) {
                        view.showCollectList(data.result);
                    }
                } else {
                    if (isAttach) {
                        view.showError(data.msg);
                    }
                }
            }
        });
    }

    @Override
    public void updateCollectStatus(Map<String, Object> maps) {
        // The progress text is set before the request and without an isAttach check, so this must
        // be called while the view is attached; onFinish closes it.
        view.showProgress("取消中...");
        subscribeOn(model.updateCollectStatus(maps), new ApiObserver<ResponseInfo<List<CollectInfo>>>() {
            @Override
            protected void onFinish() {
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

            // The List<CollectInfo> payload is never read: on success the view is only told that
            // the update finished, so any refresh of displayed data is left to the view.
            @Override
            protected void onSuccees(ResponseInfo<List<CollectInfo>> data) {
                if (data.isSuccess()) {
                    if (isAttach) {
                        view.showUpdateResult();
                    }
                } else {
                    if (isAttach) {
                        view.showError(data.msg);
                    }
                }
            }
        });
    }

    @Override
    public void getCollectStatus(Map<String, Object> maps) {
        // No progress is opened for this status query, yet onFinish still calls hideProgress,
        // which would also close an indicator opened by another call on the same view.
        subscribeOn(model.getCollectStatus(maps), new ApiObserver<ResponseInfo<CollectStatusInfo>>() {
            @Override
            protected void onFinish() {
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
            protected void onSuccees(ResponseInfo<CollectStatusInfo> data) {
                if (data.isSuccess()) {
                    if (isAttach) {
                        view.showCollectStatus(data.result);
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
