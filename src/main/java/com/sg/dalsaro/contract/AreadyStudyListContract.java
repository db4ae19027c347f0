/*
 * Declares the view and presenter pair for two paged study lists, both backed by StudyApi. The
 * presenter takes a parameter map for each list. The view receives one PageInfo page of
 * AreadyExamInfo or AreadyFindInfo per result method.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.StudyApi;
import com.sg.dalsaro.data.info.AreadyExamInfo;
import com.sg.dalsaro.data.info.AreadyFindInfo;
import com.sg.dalsaro.data.info.PageInfo;

import java.util.Map;

public interface AreadyStudyListContract {

    interface View extends BaseView {

        void showAreadyExamListResult(PageInfo<AreadyExamInfo> listResponseInfo);

        void showAreadyFindListResult(PageInfo<AreadyFindInfo> listResponseInfo);
    }

    abstract class Presenter extends BaseRxPresenter<View, StudyApi> {

        /**
         * The view and the StudyApi model are passed straight to BaseRxPresenter. The two list
         * requests are left to subclasses.
         */
        public Presenter( View view,  StudyApi model) {
            super(view, model);
        }

        public abstract void listAreadyExam(Map<String, Object> params);

        public abstract void listAreadyFind(Map<String, Object> params);
    }
}
