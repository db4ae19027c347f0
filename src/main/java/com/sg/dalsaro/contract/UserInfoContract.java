/*
 * Fetches the user's profile through MineApi from a parameter map and gives the view a UserInfo
 * object directly, with no ResponseInfo wrapper.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.MineApi;
import com.sg.dalsaro.data.info.UserInfo;

import java.util.Map;

public interface UserInfoContract {

    abstract class Presenter extends BaseRxPresenter<View, MineApi> {

        public Presenter(View view, MineApi model) {
            super(view, model);
        }

        public abstract void getUserInfo(Map<String, Object> map);

    }

    interface View extends BaseView {

        /**
         * The parameter is named responseInfo but holds a UserInfo.
         */
        void showUserInfoResult(UserInfo responseInfo);

    }
}
