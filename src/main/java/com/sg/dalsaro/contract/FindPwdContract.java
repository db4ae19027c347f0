/*
 * Declares the view and presenter pair for the password-finding request on UserApi. findPwd takes
 * a parameter map. The view receives the untyped ResponseInfo of that request.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.UserApi;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public interface FindPwdContract {
    interface View extends BaseView {
        void showFindPwdResult(ResponseInfo response);
    }

    abstract class Presenter extends BaseRxPresenter<View, UserApi> {

        public Presenter(View view, UserApi model) {
            super(view, model);
        }

        public abstract void findPwd(Map<String,Object> map);
    }
}
