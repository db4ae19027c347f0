/*
 * Submits meeting data through HomeApi using a parameter map and reports back to the view with a
 * ResponseInfo that declares no payload type.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public interface MeetingSubmitContract {

    abstract class Presenter extends BaseRxPresenter<View, HomeApi> {

        public Presenter(View view, HomeApi model) {
            super(view, model);
        }

        /**
         * The map's keys are left to the caller and the implementing presenter.
         */
        public abstract void meetingSubmit(Map<String, Object> map);
    }

    interface View extends BaseView {

        /**
         * 返回数据
         *
         * @param pageInfoResponseInfo
         */
        void showMeetingSubmitResult(ResponseInfo pageInfoResponseInfo);

    }
}
