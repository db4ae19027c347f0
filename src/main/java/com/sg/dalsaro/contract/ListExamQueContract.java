/*
 * Declares the view and presenter pair for a paged exam question list from StudyApi. listExamQue
 * takes a parameter map. Unlike most contracts here, the view has a separate failure callback.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.StudyApi;
import com.sg.dalsaro.data.info.ExamInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public interface ListExamQueContract {

    interface View extends BaseView {
        void showExamQueList(PageInfo<ExamInfo> listResponseInfo);

        /**
         * The failure callback gets the raw ResponseInfo rather than a page, so the view can read
         * the reply to the failed request.
         */
        void listExamQueFail(ResponseInfo listResponseInfo);
    }

    abstract class Presenter extends BaseRxPresenter<View, StudyApi> {

        public Presenter( View view,  StudyApi model) {
            super(view, model);
        }

        public abstract void listExamQue(Map<String, Object> params);
    }
}
