/*
 * Loads a page of StudyInfo entries through StudyApi: the presenter takes a parameter map, and the
 * view receives the PageInfo.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.StudyApi;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.StudyInfo;

import java.util.Map;

public interface StudyFindListContract {

    abstract class Presenter extends BaseRxPresenter<View, StudyApi> {

        public Presenter(View view, StudyApi model) {
            super(view, model);
        }

        public abstract void studyFindList(Map<String,Object> params);

    }

    interface View extends BaseView {

        /**
         * The policy-list contract's view declares this same method, so a class implementing both
         * views handles both results here.
         */
        void showStudyFindListResult(PageInfo<StudyInfo> pageInfo);

    }
}
