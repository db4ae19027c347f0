/*
 * Fetches a page of party dynamic entries from HomeApi.partyDynamicFindAuditList and hands it to
 * the view. The request map goes to the model as is, and the Observable is subscribed through the
 * inherited subscribeOn. Its ApiObserver hides progress when the request finishes, forwards the
 * unwrapped PageInfo on a successful reply and routes both exceptions and unsuccessful replies to
 * showError. Each view call is guarded by isAttach.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.PartyDynamicFindAuditListContract;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.PartyDynamicInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public class PartyDynamicFindAuditListPresenter extends PartyDynamicFindAuditListContract.Presenter {
    public PartyDynamicFindAuditListPresenter(PartyDynamicFindAuditListContract.View view, HomeApi model) {
        super(view, model);
    }

    @Override
    public void partyDynamicFindAuditList(Map<String, Object> maps) {
        // No progress is shown from this presenter; onFinish only hides it.
        subscribeOn(model.partyDynamicFindAuditList(maps), new ApiObserver<ResponseInfo<PageInfo<PartyDynamicInfo>>>() {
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
            protected void onSuccees(ResponseInfo<PageInfo<PartyDynamicInfo>> data) {
                // A reply can succeed at the transport level yet carry isSuccess() false. In that
                // case data.msg is shown as an error instead of calling
                // showPartyDynamicFindAuditListResult.
                if (data.isSuccess()) {
                    if (isAttach) {
                        view.showPartyDynamicFindAuditListResult(data.result);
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
