/*
 * Lists exams through StudyApi: the presenter accepts a parameter map, and the view receives a
 * PageInfo of ExamListInfo entries.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.StudyApi;
import com.sg.dalsaro.data.info.ExamListInfo;
import com.sg.dalsaro.data.info.PageInfo;

import java.util.Map;

public interface PartyExamListContract {

    abstract class Presenter extends BaseRxPresenter<View, StudyApi> {

        public Presenter(View view, StudyApi model) {
            super(view, model);
        }

        /**
         * Any paging values travel inside params; this signature fixes no keys.
         */
        public abstract void partyExamList(Map<String,Object> params);

    }

    interface View extends BaseView {

        /**
         * 考试项目
         * @param examListInfoPageInfo
         */
        void showPartyExamListResult(PageInfo<ExamListInfo> examListInfoPageInfo);

    }
}
