/*
 * Loads a page of tasks from the findTaskByPage endpoint on the task host, using the caller's map
 * as the request parameters. A successful response carries a String passed through
 * ZHAppDES3Utils.Decrypt3DES. The result is parsed as a JSON array into a List of TTaskInfo for
 * showTaskList. A false isSuccess shows a fixed failure text, and an ApiException shows its own
 * message.
 */
package com.sg.dalsaro.presenter.task;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.sg.dalsaro.contract.task.ListTaskContract;
import com.sg.dalsaro.data.TaskApi;
import com.sg.dalsaro.data.config.HostConfig;
import com.sg.dalsaro.data.info.task.TResponseInfo;
import com.sg.dalsaro.data.info.task.TTaskInfo;
import com.sg.dalsaro.utils.ZHAppDES3Utils;

import java.util.List;
import java.util.Map;

public class ListTaskPresenter extends ListTaskContract.Presenter {
    /**
     * Built once per presenter and reused for each response; disabling HTML escaping changes only
     * output, not how the list is parsed.
     */
    Gson gson = new GsonBuilder().disableHtmlEscaping().create();

    public ListTaskPresenter(ListTaskContract.View view, TaskApi model) {
        super(view, model);
    }

    @Override
    public void listTask(Map<String, Object> maps) {
        subscribeOn(model.listTask(HostConfig.getQdnTaskHost() + "iTaskExecuteController/findTaskByPage", maps), new ApiObserver<TResponseInfo<String>>() {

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
                    // isAttach guards the whole try block, so when it is false neither the
                    // Decrypt3DES call nor the parse runs.
                    if (isAttach)
                        try {
                            String retVal = ZHAppDES3Utils.Decrypt3DES(data.result);
                            // If the text returned by Decrypt3DES is JSON null, Gson returns null
                            // and showTaskList receives a null list rather than an empty one.
                            List<TTaskInfo> taskInfos = gson.fromJson(retVal, new TypeToken<List<TTaskInfo>>() {
                            }.getType());
                            view.showTaskList(taskInfos);
                        } catch (Exception e) {
                            // Exceptions are printed and shown as an error for bad payloads.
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
