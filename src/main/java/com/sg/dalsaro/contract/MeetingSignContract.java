/*
 * Pairs a meeting sign-in request, driven by a parameter map through HomeApi, with a view callback
 * that receives a ResponseInfo wrapping BranchSignInfo.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.BranchSignInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public interface MeetingSignContract {

    abstract class Presenter extends BaseRxPresenter<View, HomeApi> {

        public Presenter(View view, HomeApi model) {
            super(view, model);
        }

        /**
         * Map keys are not fixed by this signature; the implementing presenter decides which
         * entries it reads.
         */
        public abstract void meetingSign(Map<String, Object> map);
    }

    interface View extends BaseView {

        /**
         * 返回数据
         *
         * @param responseInfoResponseInfo
         */
        void showMeetingSignResult(ResponseInfo<BranchSignInfo> responseInfoResponseInfo);

    }
}
