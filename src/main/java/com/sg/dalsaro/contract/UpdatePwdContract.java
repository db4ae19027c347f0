/*
 * Changes the user's password through UserApi with a parameter map and reports the outcome to the
 * view as an untyped ResponseInfo.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.UserApi;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public interface UpdatePwdContract {

    /**
     * Typed on UserApi rather than MineApi.
     */
    abstract class Presenter extends BaseRxPresenter<View, UserApi> {

        public Presenter(View view, UserApi model) {
            super(view, model);
        }

        public abstract void updatePwd(Map<String, Object> map);

    }

    interface View extends BaseView {

        void showUpdatePwdResult(ResponseInfo  responseInfo);

    }
}
