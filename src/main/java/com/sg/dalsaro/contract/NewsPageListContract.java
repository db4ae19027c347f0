/*
 * Loads a page of NewsInfo items through NewsApi: the presenter takes a parameter map, and the
 * view is handed the resulting PageInfo.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.NewsApi;
import com.sg.dalsaro.data.info.NewsInfo;
import com.sg.dalsaro.data.info.PageInfo;

import java.util.Map;

public interface NewsPageListContract {

    /**
     * Typed on NewsApi, so subclasses reach the news data source as their model.
     */
    abstract class Presenter extends BaseRxPresenter<View, NewsApi> {

        public Presenter(View view, NewsApi model) {
            super(view, model);
        }

        public abstract void newsPageList(Map<String, Object> map);
    }

    interface View extends BaseView {

        /**
         * 返回数据
         *
         * @param pageInfo
         */
        void showNewsPageListResult(PageInfo<NewsInfo> pageInfo);

    }
}
