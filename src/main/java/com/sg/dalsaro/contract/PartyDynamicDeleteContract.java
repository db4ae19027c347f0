/*
 * Combines two HomeApi operations on a party dynamic entry: deleting it and loading its details.
 * Delete results arrive as an untyped ResponseInfo, detail results as an unwrapped
 * PartyDynamicInfo, each through its own view callback.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.PartyDynamicInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public interface PartyDynamicDeleteContract {

    abstract class Presenter extends BaseRxPresenter<View, HomeApi> {

        public Presenter(View view, HomeApi model) {
            super(view, model);
        }

        public abstract void partyDynamicDelete(Map<String, Object> map);


        /**
         * Sharing this presenter with delete lets one view implementation handle both the detail
         * and the delete results.
         */
        public abstract void partyDynamicDetail(Map<String, Object> map);
    }

    interface View extends BaseView {

        /**
         * 删除返回
         *
         * @param responseInfoResponseInfo
         */
        void showPartyDynamicDeleteResult(ResponseInfo responseInfoResponseInfo);


        /**
         * 点击某一个党员动态
         *
         * @param info
         */
        void showPartyDynamicDetail(PartyDynamicInfo info);
    }
}
