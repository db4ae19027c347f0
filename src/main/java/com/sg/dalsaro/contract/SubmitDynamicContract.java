/*
 * Submits a party dynamic entry through HomeApi from a parameter map and reports back with a
 * ResponseInfo that declares no payload type.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public interface SubmitDynamicContract {

    abstract class Presenter extends BaseRxPresenter<View, HomeApi> {

        public Presenter(View view, HomeApi model) {
            super(view, model);
        }

        /**
         * The entry's fields travel as map entries; their keys are set by the implementing
         * presenter.
         */
        public abstract void submitDynamic(Map<String, Object> map);
    }

    interface View extends BaseView {

        /**
         * 返回数据
         *
         * @param responseInfoResponseInfo
         */
        void showSubmitDynamicResult(ResponseInfo responseInfoResponseInfo);

    }
}
