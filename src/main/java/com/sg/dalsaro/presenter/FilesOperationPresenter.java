/*
 * Uploads local files and reports the keys the server returns: FilesUploadWrapperUtils turns the
 * path list into multipart parts, these are posted to file/upload.do under
 * HostConfig.getResource(), and on success the result's keys go to showImageInfos. No progress is
 * opened here, but onFinish, onError and a failed reply each call hideProgress.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.FilesOperationContract;
import com.sg.dalsaro.data.CommonApi;
import com.sg.dalsaro.data.config.HostConfig;
import com.sg.dalsaro.data.info.ImagesInfo;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.utils.FilesUploadWrapperUtils;

import java.util.List;

import okhttp3.MultipartBody;

/**
 * 功能描述：文件上传
 */
public class FilesOperationPresenter extends FilesOperationContract.Presenter {

    public FilesOperationPresenter(FilesOperationContract.View view, CommonApi model) {
        super(view, model);
    }

    @Override
    public void uploadFiles(List<String> images) {
        List<MultipartBody.Part> multipParts = FilesUploadWrapperUtils.multiPartFiles(images);
        // The upload URL is rebuilt on each call from HostConfig.getResource(), so a change to
        // that value takes effect on the next upload.
        subscribeOn(model.uploadFiles(HostConfig.getResource() + "file/upload.do", multipParts), new ApiObserver<ResponseInfo<ImagesInfo>>() {
            @Override
            protected void onFinish() {
                super.onFinish();
                if (isAttach){
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(ApiException ex) {
                if (isAttach){
                    view.hideProgress();
                    view.showError(ex.getMessage());
                }
            }

            @Override
            protected void onSuccees(ResponseInfo<ImagesInfo> data) {
                if (isAttach){
                    if (data.isSuccess()){
                        // Only the keys field of ImagesInfo reaches the view; the isAttach check
                        // wraps both branches, so a reply that arrives after detach is dropped.
                        view.showImageInfos(data.result.keys);
                    }else {
                        view.showError(data.msg);
                        view.hideProgress();
                    }
                }
            }
        });
    }
}
