/*
 * Loads a page of PartyNewsInfo through HomeApi from a parameter map and passes the PageInfo to
 * the view.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.PartyNewsInfo;

import java.util.Map;

/**
 * 党建要闻  查询要闻列表
 */
public interface PartyNewsFindListContract {

    abstract class Presenter extends BaseRxPresenter<View, HomeApi> {

        public Presenter(View view, HomeApi model) {
            super(view, model);
        }

        /**
         * Any paging or filter keys in params are set by the implementing presenter; the signature
         * fixes none.
         */
        public abstract void partyNewsFindList(Map<String,Object> params);

    }

    interface View extends BaseView {

        /**
         * 返回数据
         * @param partyNewsInfo
         */
        void showPartyNewsFindListResult(PageInfo<PartyNewsInfo> partyNewsInfo);

    }
}
