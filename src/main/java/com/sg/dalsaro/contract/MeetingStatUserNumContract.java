/*
 * Requests meeting attendance counts through HomeApi with a parameter map; unlike the list
 * contracts, the view gets a single BranchNumInfo rather than a page.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.BranchNumInfo;

import java.util.Map;

public interface MeetingStatUserNumContract {

    abstract class Presenter extends BaseRxPresenter<View, HomeApi> {

        /**
         * Hands the view and HomeApi model to BaseRxPresenter unchanged.
         */
        public Presenter(View view, HomeApi model) {
            super(view, model);
        }

        public abstract void meetingStatUserNum(Map<String, Object> map);
    }

    interface View extends BaseView {

        /**
         * 返回数据
         *
         * @param pageInfoResponseInfo
         */
        void showMeetingStatUserNumResult(BranchNumInfo pageInfoResponseInfo);

    }
}
