/*
 * Declares the view and presenter pair for two HomeApi queries, a paged list and a rank lookup.
 * wealthPage results arrive as a PageInfo of IntegrationListInfo. wealthRank results arrive as a
 * single IntegrationRankInfo. Each query takes its own parameter map.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.IntegrationListInfo;
import com.sg.dalsaro.data.info.IntegrationRankInfo;
import com.sg.dalsaro.data.info.PageInfo;

import java.util.Map;

public interface IntegrationManagementContract {

    interface View extends BaseView {
        //积分表
        void showWealthPageResult(PageInfo<IntegrationListInfo> pageInfo);

        //我的积分
        void showWealthRankResult(IntegrationRankInfo adminCallRankInfo);
    }

    abstract class Presenter extends BaseRxPresenter<View, HomeApi> {
        public Presenter(View view, HomeApi model) {
            super(view, model);
        }

        //积分表
        public abstract void wealthPage(Map<String, Object> params);

        //我的积分
        public abstract void wealthRank(Map<String, Object> params);

    }
}
