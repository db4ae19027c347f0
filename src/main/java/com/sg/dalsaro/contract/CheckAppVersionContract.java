/*
 * Declares the view and presenter pair for the app version check, backed by CommonApi.
 * checkAppVersion takes a request parameter map. The view receives the result through
 * onCheckAppVersion.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.CommonApi;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.data.info.VersionInfo;

import java.util.Map;

/**
 * 公共接口:检查APP更新
 */

public interface CheckAppVersionContract {

    interface View extends BaseView {
        /**
         * The whole ResponseInfo wrapper is passed, not only the VersionInfo, so the view can read
         * both.
         */
        void onCheckAppVersion(ResponseInfo<VersionInfo> versionInfo);
    }

    abstract class Presenter extends BaseRxPresenter<CheckAppVersionContract.View, CommonApi> {
        public Presenter(CheckAppVersionContract.View view, CommonApi model) {
            super(view, model);
        }

        public abstract void checkAppVersion(Map<String, Object> parms);
    }

}
