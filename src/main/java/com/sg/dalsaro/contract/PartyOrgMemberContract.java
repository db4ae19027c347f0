/*
 * Lists members of a party organization as a page of PartyMemberInfo through HomeApi; the
 * presenter takes a parameter map and the view receives the PageInfo.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.PartyMemberInfo;

import java.util.Map;

/**
 * 党建组织成员列表
 */
public interface PartyOrgMemberContract {

    abstract class Presenter extends BaseRxPresenter<View, HomeApi> {

        public Presenter(View view, HomeApi model) {
            super(view, model);
        }

        /**
         * Pairs with the organization list contract, which returns PartyOrgInfo pages rather than
         * members.
         */
        public abstract void orgQueryMemberList(Map<String,Object> params);

    }

    interface View extends BaseView {

        /**
         * 返回数据
         * @param partyMemberInfoPageInfo
         */
        void showOrgQueryMemberListResult(PageInfo<PartyMemberInfo> partyMemberInfoPageInfo);

    }
}
