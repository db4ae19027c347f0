/*
 * Updates user information through MineApi from a parameter map and returns an untyped
 * ResponseInfo to the view.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.MineApi;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public interface UserUpdateInfoContract {

    abstract class Presenter extends BaseRxPresenter<View, MineApi> {

        public Presenter(View view, MineApi model) {
            super(view, model);
        }

        /**
         * Its result reaches showUpdateInfoResult as a ResponseInfo, separate from
         * UserInfoContract's UserInfo callback.
         */
        public abstract void getUpdateInfo(Map<String, Object> map);

    }

    interface View extends BaseView {

        void showUpdateInfoResult(ResponseInfo responseInfo);

    }
}
