/*
 * Loads meeting members as a page: the presenter takes a parameter map through HomeApi, and the
 * view receives a PageInfo of BranchSignInfo records.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.BranchSignInfo;
import com.sg.dalsaro.data.info.PageInfo;

import java.util.Map;

public interface MeetingListMemberContract {

    /**
     * Concrete subclasses implement the request, working with the view and HomeApi model that this
     * constructor hands to BaseRxPresenter.
     */
    abstract class Presenter extends BaseRxPresenter<View, HomeApi> {

        public Presenter(View view, HomeApi model) {
            super(view, model);
        }

        public abstract void meetingListMember(Map<String, Object> map);
    }

    interface View extends BaseView {

        /**
         * 返回数据
         *
         * @param pageInfoResponseInfo
         */
        void showMeetingListMemberResult(PageInfo<BranchSignInfo> pageInfoResponseInfo);

    }
}
