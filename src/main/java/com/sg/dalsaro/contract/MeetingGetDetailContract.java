/*
 * Declares the view and presenter pair for one meeting on HomeApi. meetingGetDetail returns an
 * unwrapped BranchInfo. meetingCancel returns only the raw ResponseInfo.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.BranchInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public interface MeetingGetDetailContract {

    interface View extends BaseView {
        void showMeetingGetDetailResult(BranchInfo detailBranchInfo);

        void showMeetingCancelResult(ResponseInfo response);
    }

    abstract class Presenter extends BaseRxPresenter<View, HomeApi> {

        public Presenter( View view, HomeApi model) {
            super(view, model);
        }

        public abstract void meetingGetDetail(Map<String, Object> params);

        public abstract void meetingCancel(Map<String, Object> params);
    }
}
