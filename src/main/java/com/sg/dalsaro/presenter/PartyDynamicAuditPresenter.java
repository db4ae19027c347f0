/*
 * Submits an audit action on a party dynamic entry through HomeApi.partyDynamicAudit and reports
 * the outcome to the view. The model's Observable is subscribed via the inherited subscribeOn with
 * an ApiObserver that hides progress on finish. It shows an error message for an ApiException or
 * an unsuccessful reply, and otherwise passes the whole response to the view. View calls run only
 * while isAttach is true.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.PartyDynamicAuditContract;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public class PartyDynamicAuditPresenter extends PartyDynamicAuditContract.Presenter {
    public PartyDynamicAuditPresenter(PartyDynamicAuditContract.View view, HomeApi model) {
        super(view, model);
    }

    @Override
    public void partyDynamicAudit(Map<String, Object> maps) {
        // Only hideProgress appears in this observer; no progress is shown from here.
        subscribeOn(model.partyDynamicAudit(maps), new ApiObserver<ResponseInfo>() {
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
                // A reply with isSuccess() false goes to showError with data.msg. A successful one
                // reaches showPartyDynamicAuditResult as the whole ResponseInfo rather than
                // data.result, so the view can still read its status and msg.
                if (data.isSuccess()) {
                    if (isAttach) {
                        view.showPartyDynamicAuditResult(data);
                    }
                } else {
                    if (isAttach) {
                        view.showError(data.msg);
                    }
                }
            }
        });
    }
}
