/*
 * Saves an exam through StudyApi from a parameter map and hands the view an ExamInfo, the same
 * type the question-detail contract returns.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.StudyApi;
import com.sg.dalsaro.data.info.ExamInfo;

import java.util.Map;

public interface PartyExamSaveExamResultContract {

    abstract class Presenter extends BaseRxPresenter<View, StudyApi> {

        public Presenter(View view, StudyApi model) {
            super(view, model);
        }

        public abstract void partyExamSaveExam(Map<String, Object> params);

    }

    interface View extends BaseView {

        /**
         * Receives ExamInfo, not ExamResultInfo.
         */
        void showPartyExamSaveExamResult(ExamInfo examInfo);

    }
}
