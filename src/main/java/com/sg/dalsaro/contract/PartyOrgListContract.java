/*
 * Fetches a page of PartyOrgInfo entries through HomeApi, taking a parameter map and handing the
 * PageInfo to the view's callback.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.PartyOrgInfo;

import java.util.Map;

/**
 * 党建组织架构列表
 */
public interface PartyOrgListContract {

    abstract class Presenter extends BaseRxPresenter<View, HomeApi> {

        public Presenter(View view, HomeApi model) {
            super(view, model);
        }

        /**
         * Keys in params are defined by the implementing presenter, not by this signature.
         */
        public abstract void orgQueryChirdList(Map<String,Object> params);

    }

    interface View extends BaseView {

        /**
         * 组织结构列表
         * @param pageInfo
         */
        void showOrgQueryChirdListResult(PageInfo<PartyOrgInfo> pageInfo);

    }
}
