/*
 * Covers the dues flow through MineApi with four requests: paying, auditing, checking whether
 * payment is allowed, and listing payment records. Pay and audit both return an untyped
 * ResponseInfo, while the check yields CanPayInfo and the list yields a PageInfo of PayRecordInfo.
 */
package com.sg.dalsaro.contract;

import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;
import com.sg.dalsaro.data.MineApi;
import com.sg.dalsaro.data.info.CanPayInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.PayRecordInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public interface PartyPaymentContract {

    abstract class Presenter extends BaseRxPresenter<View, MineApi> {

        public Presenter(View view, MineApi model) {
            super(view, model);
        }

        //缴费
        public abstract void addPartyDues(Map<String, Object> params);

        //审核
        public abstract void auditPartyDues(Map<String, Object> params);
        //判断是否可以缴费
        public abstract void checkPartyDues(Map<String, Object> params);
        //查询纳入缴费记录
        public abstract void listPartyDues(Map<String, Object> params);

    }

    /**
     * Pay and audit share a result type, so the separate callback names are what let the view tell
     * the two results apart.
     */
    interface View extends BaseView {
        //缴费
        void showPartyDuesResult(ResponseInfo pageInfoResponseInfo);

        //待审核
        void showAuditPartyDuesResult(ResponseInfo pageInfoResponseInfo);

        //是否可以缴费
        void showcheckPartyDuesResult(CanPayInfo pageInfoResponseInfo);

        //缴费记录
        void showPartyDues(PageInfo<PayRecordInfo> pageInfoResponseInfo);

    }
}
