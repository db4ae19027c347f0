/*
 * Fetches one task's detail from the findById endpoint, whose URL is HostConfig.getQdnTaskHost()
 * plus a fixed path. The success payload is a String run through ZHAppDES3Utils.Decrypt3DES. Gson
 * parses the returned text into a TTaskDetailInfo for showTaskDetail. A false isSuccess shows a
 * fixed failure message, and an ApiException shows its own message.
 */
package com.sg.dalsaro.presenter.task;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.google.gson.Gson;
import com.sg.dalsaro.contract.task.DetailTaskContract;
import com.sg.dalsaro.data.TaskApi;
import com.sg.dalsaro.data.config.HostConfig;
import com.sg.dalsaro.data.info.task.TResponseInfo;
import com.sg.dalsaro.data.info.task.TTaskDetailInfo;
import com.sg.dalsaro.utils.ZHAppDES3Utils;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class DetailTaskPresenter extends DetailTaskContract.Presenter {
    public DetailTaskPresenter(DetailTaskContract.View view, TaskApi model) {
        super(view, model);
    }

    @Override
    public void detailTask(Map<String, Object> maps) {
        // Progress is shown here, before the request is subscribed, rather than from onStart;
        // onFinish hides it.
        view.showProgress("数据加载中");
        subscribeOn(model.detailTask(HostConfig.getQdnTaskHost() + "iTaskExecuteController/findById", maps), new ApiObserver<TResponseInfo<String>>() {
            @Override
            protected void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                if (isAttach)
                    view.hideProgress();

            }

            @Override
            protected void onError(ApiException ex) {
                if (isAttach)
                    view.showError(ex.getMessage());
            }

            @Override
            protected void onSuccees(TResponseInfo<String> data) {
                if (data.isSuccess()) {
                    // The isAttach check guards the whole try block, so when it is false neither
                    // the Decrypt3DES call nor the parse runs.
                    if (isAttach)
                        try {
                            // A decrypt or parse failure is printed and shown as an error.
                            String retVal = ZHAppDES3Utils.Decrypt3DES(data.result);
                            // A fresh default Gson is built for each response; any text Gson
                            // cannot map onto TTaskDetailInfo lands in the catch below.
                            Gson gson = new Gson();
                            TTaskDetailInfo retInfo = gson.fromJson(retVal, TTaskDetailInfo.class);
                            view.showTaskDetail(retInfo);
                        } catch (Exception e) {
                            e.printStackTrace();
                            view.showError("数据解析出错");
                        }

                } else {
                    if (isAttach)
                        view.showError("数据获取失败");
                }

            }
        });
    }
}
