/*
 * Loads a page of task feedback from the findTaskBackByPage endpoint on the task host, using the
 * caller's map as the request parameters. The success payload is a String passed through
 * ZHAppDES3Utils.Decrypt3DES. The gson field parses the returned JSON array into a List of
 * TTaskFeedBackInfo for showTaskFeedBackList. A false isSuccess shows a fixed failure text.
 */
package com.sg.dalsaro.presenter.task;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sg.dalsaro.contract.task.ListTaskFeedBackContract;
import com.sg.dalsaro.data.TaskApi;
import com.sg.dalsaro.data.config.HostConfig;
import com.sg.dalsaro.data.info.task.TResponseInfo;
import com.sg.dalsaro.data.info.task.TTaskFeedBackInfo;
import com.sg.dalsaro.utils.ZHAppDES3Utils;

import java.util.List;
import java.util.Map;

public class ListTaskFeedBackPresenter extends ListTaskFeedBackContract.Presenter {
    /**
     * One Gson per presenter, reused for every response; disabling HTML escaping affects only
     * serialization, so parsing behaves as with a default Gson.
     */
    Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public ListTaskFeedBackPresenter(ListTaskFeedBackContract.View view, TaskApi model) {
        super(view, model);
    }

    @Override
    public void listTaskFeedBack(Map<String, Object> maps) {
        // No onStart override shows progress, yet onFinish still calls hideProgress.
        subscribeOn(model.listTaskFeedback(HostConfig.getQdnTaskHost() + "iTaskExecuteController/findTaskBackByPage", maps), new ApiObserver<TResponseInfo<String>>() {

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
                    if (isAttach)
                        try {
                            String retVal = ZHAppDES3Utils.Decrypt3DES(data.result);
                            // The anonymous TypeToken subclass keeps the List element type at
                            // runtime, which List.class alone could not; an empty JSON array
                            // yields an empty list.
                            List<TTaskFeedBackInfo> taskInfos = gson.fromJson(retVal, new TypeToken<List<TTaskFeedBackInfo>>() {
                            }.getType());
                            view.showTaskFeedBackList(taskInfos);
                        } catch (Exception e) {
                            // A failed decrypt or parse is printed and shown as an error.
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
