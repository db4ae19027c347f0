/*
 * Fetches a page of party dynamic entries from HomeApi.partyDynamicFindPublicList and hands it to
 * the view. The request map is passed to the model as is, and the resulting Observable is
 * subscribed through the inherited subscribeOn. The ApiObserver hides progress on finish, forwards
 * the unwrapped PageInfo on success and shows either the exception message or the server's msg on
 * failure. All view calls are guarded by isAttach.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.PartyDynamicFindPublicListContract;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.PartyDynamicInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public class PartyDynamicFindPublicListPresenter extends PartyDynamicFindPublicListContract.Presenter {
    public PartyDynamicFindPublicListPresenter(PartyDynamicFindPublicListContract.View view, HomeApi model) {
        super(view, model);
    }

    @Override
    public void partyDynamicFindPublicList(Map<String, Object> maps) {
        // This observer overrides onFinish but not onStart, so showing progress is not done here.
        subscribeOn(model.partyDynamicFindPublicList(maps), new ApiObserver<ResponseInfo<PageInfo<PartyDynamicInfo>>>() {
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
                // For example, a reply with isSuccess() false and a msg shows that msg via
                // showError. A reply with isSuccess() true passes data.result, the page, to
                // showPartyDynamicFindPublicListResult.
                if (data.isSuccess()) {
                    if (isAttach) {
                        view.showPartyDynamicFindPublicListResult(data.result);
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
