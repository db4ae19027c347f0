/*
 * Sends a like action through CommonApi with a parameter map and reports the outcome to the view
 * as a ResponseInfo with no declared payload type.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.CommonApi;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public interface PartyLikeContract {

    abstract class Presenter extends BaseRxPresenter<View, CommonApi> {

        public Presenter(View view, CommonApi model) {
            super(view, model);
        }

        public abstract void partyLike(Map<String,Object> params);

    }

    interface View extends BaseView {

        void showPartyLikeResult(ResponseInfo responseInfo);

    }
}
