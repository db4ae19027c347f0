/*
 * Declares the view and presenter pair for two UserApi calls. login returns a LoginInfo.
 * queryOrgUser returns a ResponseInfo wrapping an OrgUserInfo. The view gets one callback per
 * call.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.UserApi;
import com.sg.dalsaro.data.info.LoginInfo;
import com.sg.dalsaro.data.info.OrgUserInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public interface LoginContract {
    interface View extends BaseView{
        void showLoginResult(LoginInfo loginInfo);

        /**
         * This result keeps its ResponseInfo wrapper, while the login result arrives already
         * unwrapped.
         */
        void showQueryOrgUserResult(ResponseInfo<OrgUserInfo> response);
    }

    abstract class Presenter extends BaseRxPresenter<View, UserApi>{
        public Presenter(View view, UserApi model) {
            super(view, model);
        }

        public abstract void login(Map<String,Object> param);

        public abstract void queryOrgUser(Map<String,Object> param);
    }
}
