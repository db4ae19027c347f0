/*
 * Loads a page of policy StudyInfo entries through StudyApi from a parameter map and passes the
 * PageInfo to the view.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.StudyApi;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.StudyInfo;

import java.util.Map;

public interface StudyPolicyFindListContract {

    abstract class Presenter extends BaseRxPresenter<View, StudyApi> {

        public Presenter(View view, StudyApi model) {
            super(view, model);
        }

        public abstract void studyPolicyFindList(Map<String,Object> params);

    }

    interface View extends BaseView {

        /**
         * Same signature as StudyFindListContract's callback; a class implementing both views gets
         * one shared method for the two results.
         */
        void showStudyFindListResult(PageInfo<StudyInfo> pageInfo);

    }
}
