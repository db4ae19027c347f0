/*
 * Joins two HomeApi operations for meeting sign-ins: fetching a page of BranchSignInfo records and
 * confirming a sign-in. Each presenter request has its own view callback, so a screen can tell a
 * list result from a confirmation result.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.BranchSignInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public interface MeetingSignListContract {

    abstract class Presenter extends BaseRxPresenter<View, HomeApi> {

        public Presenter(View view, HomeApi model) {
            super(view, model);
        }

        public abstract void meetingSignList(Map<String, Object> map);

        /**
         * Confirmation results come back as a ResponseInfo with no type argument, unlike the paged
         * list result.
         */
        public abstract void confirmSign(Map<String, Object> map);
    }

    interface View extends BaseView {

        /**
         * 返回数据
         *
         * @param branchSignInfo
         */
        void showMeetingSignListResult(PageInfo<BranchSignInfo> branchSignInfo);

        /**
         * 确认签到
         *
         * @param responseInfoResponseInfo
         */
        void showConfirmSignResult(ResponseInfo responseInfoResponseInfo);

    }
}
