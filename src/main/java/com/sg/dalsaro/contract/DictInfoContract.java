/*
 * Declares the view and presenter pair for fetching dictionary data through CommonApi. getDictInfo
 * takes a parameter map, and the view receives the DictListInfo that comes back.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.CommonApi;
import com.sg.dalsaro.data.info.DictListInfo;

import java.util.Map;

public interface DictInfoContract {
    interface View extends BaseView {
        void showDictInfoResult(DictListInfo dictListInfo);
    }

    abstract class Presenter extends BaseRxPresenter<View, CommonApi> {
        public Presenter(View view, CommonApi model) {
            super(view, model);
        }

        public abstract void getDictInfo(Map<String, Object> params);
    }
}
