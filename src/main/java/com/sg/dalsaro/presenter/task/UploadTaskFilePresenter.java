/*
 * Uploads one file as multipart form data, together with the caller's parameters after
 * ApiFactory.addTaskProtocolParams has merged in its protocol fields. Each parameter becomes its
 * own text part, placed after the file part. On success, the reply's result string is
 * 3DES-decrypted with ZHAppDES3Utils, parsed by Gson into a TAttachInfo and handed to the view.
 */
package com.sg.dalsaro.presenter.task;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.google.gson.Gson;
import com.sg.dalsaro.contract.task.UploadTaskFileContract;
import com.sg.dalsaro.data.TaskApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.config.HostConfig;
import com.sg.dalsaro.data.info.task.TAttachInfo;
import com.sg.dalsaro.data.info.task.TResponseInfo;
import com.sg.dalsaro.utils.ZHAppDES3Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadTaskFilePresenter extends UploadTaskFileContract.Presenter {

    public UploadTaskFilePresenter(UploadTaskFileContract.View view, TaskApi model) {
        super(view, model);
    }

    @Override
    public void uploadFile(String filePath,HashMap<String,Object> maps) {
        List<MultipartBody.Part> multiPartFiles = new ArrayList<>();
        // OkHttp's File-backed body reads the file only when the request body is written. So a
        // wrong path does not fail here; it fails when the request is sent.
        RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"),
                new File(filePath));
        // The form field is named "file" and carries the file's own name as the filename.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", new File(filePath).getName(), requestBody);
        multiPartFiles.add(part);


        Map<String, Object> mapParams = ApiFactory.addTaskProtocolParams(maps);

        for (Map.Entry<String, Object> map : mapParams.entrySet()) {
            // Every value is sent as text via toString(). A null value in the merged map throws
            // NullPointerException here, before any request is made.
            multiPartFiles.add(MultipartBody.Part.createFormData(map.getKey(),map.getValue().toString()));
        }


        // The list holds the file part first and then one part per parameter, and all of it goes
        // out in a single request.
        subscribeOn(model.uploadFile(HostConfig.getQdnTaskHost()+"iTaskExecuteController/upTaskFile", multiPartFiles), new ApiObserver<TResponseInfo<String>>() {
            @Override
            protected void onError(ApiException e) {
                if (isAttach){
                    view.showError(e.getMessage());
                }
            }


            @Override
            protected void onSuccees(TResponseInfo<String> info) {
                if (info.isSuccess()) {
                    // The try covers both decryption and JSON parsing, so a failure in either step
                    // ends in the same fixed parse-error message.
                    try{
                        if (isAttach){
                            String result = ZHAppDES3Utils.Decrypt3DES(info.result);
                            TAttachInfo attachInfo= new Gson().fromJson  (result,TAttachInfo.class);
                            view.showQWAttachInfos(attachInfo);
                        }
                    }catch (Exception e){
                        view.showError("数据解析出错");
                    }
                }else {
                    // On a server-reported failure, the text shown is the one carried in
                    // info.msg.call.
                    view.showError(info.msg.call);
                }

            }

            @Override
            protected void onFinish() {
                if (isAttach) {

                }
            }
        });
    }
}
