/*
 * Declares the view and presenter pair for uploading files through CommonApi. The presenter takes
 * a list of image strings. The view receives a list of strings back through showImageInfos.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.CommonApi;

import java.util.List;

public interface FilesOperationContract {
    interface View extends BaseView {
        void showImageInfos(List<String> infos);
    }

    abstract class Presenter extends BaseRxPresenter<View,CommonApi> {

        public Presenter(View view, CommonApi model) {
            super(view, model);
        }

        //上传图片
        public abstract void uploadFiles(List<String> images);
    }
}
