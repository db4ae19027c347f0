/*
 * Fetches a page of party dynamic entries from HomeApi.partyDynamicFindMyList and hands it to the
 * view. The Observable from the model is subscribed through the inherited subscribeOn with an
 * ApiObserver. That observer hides progress on finish, delivers data.result when isSuccess() is
 * true and shows an error message otherwise. The view is touched only while isAttach is true.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.PartyDynamicFindMyListContract;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.PartyDynamicInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public class PartyDynamicFindMyListPresenter extends PartyDynamicFindMyListContract.Presenter {
    public PartyDynamicFindMyListPresenter(PartyDynamicFindMyListContract.View view, HomeApi model) {
        super(view, model);
    }

    @Override
    public void partyDynamicFindMyList(Map<String, Object> maps) {
        // The caller's map is forwarded as the request parameters. This presenter adds no fields
        // of its own and shows no progress.
        subscribeOn(model.partyDynamicFindMyList(maps), new ApiObserver<ResponseInfo<PageInfo<PartyDynamicInfo>>>() {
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
                // Two error sources end in showError: ex.getMessage() from onError and data.msg
                // for a reply whose isSuccess() is false. Only a successful reply reaches the list
                // callback.
                if (data.isSuccess()) {
                    if (isAttach) {
                        view.showPartyDynamicFindMyListResult(data.result);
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
