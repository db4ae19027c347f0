/*
 * Binds an attachment-upload view to an abstract presenter over TaskApi. uploadFile takes a target
 * url and a HashMap, whereas TaskApi.uploadFile needs a List of MultipartBody.Part and replies
 * with a String, so an implementation builds the parts and produces the TAttachInfo that
 * showQWAttachInfos receives.
 */
package com.sg.dalsaro.contract.task;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.TaskApi;
import com.sg.dalsaro.data.info.task.TAttachInfo;

import java.util.HashMap;

public interface UploadTaskFileContract {

    interface View extends BaseView{
        void showQWAttachInfos(TAttachInfo uploadMapInfo);
    }
    abstract class Presenter extends BaseRxPresenter<View, TaskApi> {
        public Presenter(View mView, TaskApi mModel) {
            super(mView, mModel);
        }

        public abstract void uploadFile(String url,HashMap<String,Object> params);
    }
}
