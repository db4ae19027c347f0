/*
 * Loads slide images through CommonApi from a parameter map; the view receives one SlideImagesInfo
 * object rather than a PageInfo.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.CommonApi;
import com.sg.dalsaro.data.info.SlideImagesInfo;

import java.util.Map;

public interface SlideImagesListContract {

    abstract class Presenter extends BaseRxPresenter<View, CommonApi> {

        public Presenter(View view, CommonApi model) {
            super(view, model);
        }

        /**
         * Keys in the map are defined by the implementing presenter.
         */
        public abstract void slideImagesList(Map<String, Object> map);

    }

    interface View extends BaseView {

        /**
         * 返回数据
         * @param slideImagesInfo
         */
        void showSlideImagesListResult(SlideImagesInfo slideImagesInfo);

    }
}
