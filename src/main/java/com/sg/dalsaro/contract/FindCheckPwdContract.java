/*
 * Declares the view and presenter pair for a check on the UserApi model. checkPwd takes a
 * parameter map. The view gets the untyped ResponseInfo, so it reads the outcome from the wrapper
 * itself.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.UserApi;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

//校验验证码接口
public interface FindCheckPwdContract {
    interface View extends BaseView {
        void showCheckPwdResult(ResponseInfo response);
    }

    abstract class Presenter extends BaseRxPresenter<View, UserApi>{

        public Presenter(View view, UserApi model) {
            super(view, model);
        }


        public abstract void checkPwd(Map<String,Object> map);
    }

}
