/*
 * Backs the points screens through MineApi: one request loads a points summary as
 * MineIntegrationInfo, the other loads a page of MineIntegrationListInfo entries. Each request has
 * a matching view callback.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.MineApi;
import com.sg.dalsaro.data.info.MineIntegrationInfo;
import com.sg.dalsaro.data.info.MineIntegrationListInfo;
import com.sg.dalsaro.data.info.PageInfo;

import java.util.Map;

public interface MineIntegrationContract {
    /**
     * Built with MineApi rather than HomeApi, unlike the meeting contracts.
     */
    abstract class Presenter extends BaseRxPresenter<View, MineApi> {
        public Presenter(View view, MineApi model) {
            super(view, model);
        }

        public abstract void wealthDetail(Map<String, Object> map);

        public abstract void wealthPageDetail(Map<String, Object> map);
    }

    interface View extends BaseView {
        //我的积分
        void showWealthDetailResult(MineIntegrationInfo mineIntegrationInfo);

        //我的积分列表
        void showWealthPageDetailResult(PageInfo<MineIntegrationListInfo> pageInfo);
    }
}
