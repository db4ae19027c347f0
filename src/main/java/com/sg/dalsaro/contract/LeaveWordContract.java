/*
 * Declares the view and presenter pair for submitting a leave-word request through CommonApi.
 * leaveWord takes the form fields as a parameter map. The view receives the untyped ResponseInfo.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.CommonApi;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public interface LeaveWordContract {

    interface  View extends BaseView {
        void showLeaveWordResult(ResponseInfo response);
    }

    abstract class Presenter extends BaseRxPresenter<View, CommonApi> {
        public Presenter(View view, CommonApi model) {
            super(view, model);
        }

        public abstract void leaveWord( Map<String, Object> params);
    }
}
