/*
 * Fetches the public list of party dynamic entries through HomeApi; a parameter map goes in and a
 * PageInfo of PartyDynamicInfo comes back to the view.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.PartyDynamicInfo;

import java.util.Map;

public interface PartyDynamicFindPublicListContract {

    abstract class Presenter extends BaseRxPresenter<View, HomeApi> {

        public Presenter(View view, HomeApi model) {
            super(view, model);
        }

        /**
         * Paging or filter keys, if needed, are defined by the implementing presenter rather than
         * this signature.
         */
        public abstract void partyDynamicFindPublicList(Map<String, Object> map);
    }

    interface View extends BaseView {

        /**
         * 返回数据
         *
         * @param pageInfo
         */
        void showPartyDynamicFindPublicListResult(PageInfo<PartyDynamicInfo> pageInfo);

    }
}
