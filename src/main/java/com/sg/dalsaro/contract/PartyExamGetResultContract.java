/*
 * Retrieves an exam result through StudyApi using a parameter map; the view receives it as an
 * ExamResultInfo rather than a page or ResponseInfo wrapper.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.StudyApi;
import com.sg.dalsaro.data.info.ExamResultInfo;

import java.util.Map;

public interface PartyExamGetResultContract {

    abstract class Presenter extends BaseRxPresenter<View, StudyApi> {

        public Presenter(View view, StudyApi model) {
            super(view, model);
        }

        /**
         * Keys in params are chosen by the implementing presenter.
         */
        public abstract void partyExamGetResult(Map<String,Object> params);

    }

    interface View extends BaseView {

        /**
         * 考试结果
         * @param examResultInfo
         */
        void showPartyExamGetResult(ExamResultInfo examResultInfo);

    }
}
