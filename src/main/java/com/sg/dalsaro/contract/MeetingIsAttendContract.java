/*
 * Declares the view and presenter pair for the meetingIsAttend request on HomeApi. It takes a
 * parameter map. The view receives a ResponseInfo wrapping a BranchSignInfo.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.BranchSignInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public interface MeetingIsAttendContract {

    interface View extends BaseView {

        void showMeetingIsAttendResult(ResponseInfo<BranchSignInfo> response);

    }

    abstract class Presenter extends BaseRxPresenter<View, HomeApi>{

        public Presenter( View view,  HomeApi model) {
            super(view, model);
        }

        public abstract void meetingIsAttend(Map<String, Object> params);

    }
}
