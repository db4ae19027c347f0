/*
 * Declares the view and presenter pair for a user's collection, backed by MineApi. There are three
 * operations: a paged collection list, a status update and a status query. Each takes a parameter
 * map and has its own view callback.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.MineApi;
import com.sg.dalsaro.data.info.CollectInfo;
import com.sg.dalsaro.data.info.CollectStatusInfo;
import com.sg.dalsaro.data.info.PageInfo;

import java.util.Map;

public interface CollectContract {
    interface View extends BaseView{
        void showCollectList(PageInfo<CollectInfo> listResponseInfo);

        /**
         * Unlike the other two callbacks, this one carries no data. It only tells the view that
         * the update finished.
         */
        void showUpdateResult();

        void showCollectStatus(CollectStatusInfo collectStatusInfo);
    }

    abstract class Presenter extends BaseRxPresenter<View, MineApi>{

        public Presenter(View view, MineApi model) {
            super(view, model);
        }

        public abstract void getCollectList(Map<String, Object> params);

        public abstract void updateCollectStatus(Map<String, Object> params);

        public abstract void getCollectStatus(Map<String, Object> params);

    }
}
