/*
 * Loads exam question details through StudyApi from a parameter map and delivers them to the view
 * as a single ExamInfo.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.StudyApi;
import com.sg.dalsaro.data.info.ExamInfo;

import java.util.Map;

public interface PartyExamGetQueDetailContract {

    /**
     * Subclasses get a StudyApi model from this constructor rather than HomeApi.
     */
    abstract class Presenter extends BaseRxPresenter<View, StudyApi> {

        public Presenter(View view, StudyApi model) {
            super(view, model);
        }

        public abstract void partyExamGetQueDetail(Map<String,Object> params);

    }

    interface View extends BaseView {

        /**
         * 考试项目
         * @param examInfo
         */
        void showPartyExamGetQueDetailResult(ExamInfo examInfo);

    }
}
