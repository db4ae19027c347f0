/*
 * Declares the view and presenter pair for a paged meeting list from HomeApi. meetingFindList
 * takes a parameter map. The view receives one PageInfo of BranchInfo.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.BranchInfo;
import com.sg.dalsaro.data.info.PageInfo;

import java.util.Map;

public interface MeetingFindListContract {

    interface View extends BaseView {

        void showMeetingFindListResult(PageInfo<BranchInfo> listInfo);

    }

    abstract class Presenter extends BaseRxPresenter<View, HomeApi> {

        public Presenter( View view,  HomeApi model) {
            super(view, model);
        }

        public abstract void meetingFindList(Map<String, Object> params);
    }
}
