/*
 * Handles party dues through four separate server calls, each subscribed with its own anonymous
 * ApiObserver: adding a payment, listing payment records, checking whether a payment can be made,
 * and auditing a payment. The methods share no state beyond the inherited view, model and
 * isAttach. Each can be called on its own. All four hide progress in onFinish and show exception
 * messages in onError. They differ in how a response with isSuccess false is treated.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.PartyPaymentContract;
import com.sg.dalsaro.data.MineApi;
import com.sg.dalsaro.data.info.CanPayInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.PayRecordInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 类名称：PartyPaymentPresenter
 * 类描述：党费缴纳
 */
public class PartyPaymentPresenter extends PartyPaymentContract.Presenter {

    public PartyPaymentPresenter(PartyPaymentContract.View view, MineApi model) {
        super(view, model);
    }

    /**
     * Submits a dues payment built from the caller's map.
     */
    @Override
    public void addPartyDues(Map<String, Object> map) {
        subscribeOn(model.addPartyDues(map), new ApiObserver<ResponseInfo>() {

            @Override
            protected void onStart(Disposable d) {
                // Only this method and none of the other three shows progress, with the text
                // "submitting data", so the indicator is visible during the submit and is hidden
                // again in onFinish.
                super.onStart(d);
                if (isAttach) {
                    view.showProgress("数据提交中");
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(ApiException ex) {
                if (isAttach) {
                    view.showError(ex.getMessage());
                }
            }

            @Override
            protected void onSuccees(ResponseInfo data) {
                // isSuccess is not checked here, so both accepted and rejected responses reach
                // showPartyDuesResult, and the view must read the status itself.
                if (isAttach) {
                    view.showPartyDuesResult(data);
                }
            }
        });
    }

    /**
     * Loads a page of PayRecordInfo payment records.
     */
    @Override
    public void listPartyDues(Map<String, Object> map) {
        subscribeOn(model.listPartyDues(map), new ApiObserver<ResponseInfo<PageInfo<PayRecordInfo>>>() {

            @Override
            protected void onStart(Disposable d) {
                // This override only calls the base onStart and adds no view work.
                super.onStart(d);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(ApiException ex) {
                if (isAttach) {
                    view.showError(ex.getMessage());
                }
            }

            @Override
            protected void onSuccees(ResponseInfo<PageInfo<PayRecordInfo>> data) {
                // When isAttach is set but isSuccess is false, the view gets neither a result nor
                // an error and only sees progress hidden.
                if (isAttach) {
                    if (data.isSuccess()) {
                        view.showPartyDues(data.result);
                    }
                }
            }
        });
    }

    /**
     * Asks the server whether dues can be paid and receives a CanPayInfo.
     */
    @Override
    public void checkPartyDues(Map<String, Object> map) {
        subscribeOn(model.checkPartyDues(map), new ApiObserver<ResponseInfo<CanPayInfo>>() {

            @Override
            protected void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(ApiException ex) {
                if (isAttach) {
                    view.showError(ex.getMessage());
                }
            }

            @Override
            protected void onSuccees(ResponseInfo<CanPayInfo> data) {
                if (isAttach) {
                    // As in listPartyDues, a rejected response is dropped silently and nothing but
                    // hideProgress reaches the view.
                    if (data.isSuccess()) {
                        view.showcheckPartyDuesResult(data.result);
                    }
                }
            }
        });
    }

    /**
     * Sends an audit decision on a dues payment described by the caller's map.
     */
    @Override
    public void auditPartyDues(Map<String, Object> map) {
        subscribeOn(model.auditPartyDues(map), new ApiObserver<ResponseInfo>() {

            @Override
            protected void onStart(Disposable d) {
                super.onStart(d);
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                if (isAttach) {
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(ApiException ex) {
                if (isAttach) {
                    view.showError(ex.getMessage());
                }
            }

            @Override
            protected void onSuccees(ResponseInfo data) {
                if (isAttach) {
                    // Unlike the other two query methods, a rejection here is surfaced: success
                    // passes the whole response to showAuditPartyDuesResult, and failure shows
                    // data.msg.
                    if (data.isSuccess()) {
                        view.showAuditPartyDuesResult(data);
                    } else {
                        view.showError(data.msg);
                    }
                }
            }
        });
    }
}
