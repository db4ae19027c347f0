/*
 * Deletes a party dynamic entry and loads the detail of one, both through HomeApi. Each method
 * subscribes the model's Observable via the inherited subscribeOn with its own ApiObserver. Both
 * observers call showProgress in onStart and hideProgress in onFinish. Successful replies go to
 * showPartyDynamicDeleteResult, which receives the whole response, or to showPartyDynamicDetail,
 * which receives the unwrapped result. An ApiException or a reply with isSuccess() false goes to
 * showError. Every view call is guarded by isAttach, so a reply that arrives while that flag is
 * false changes nothing on screen.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.PartyDynamicDeleteContract;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.PartyDynamicInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class PartyDynamicDeletePresenter extends PartyDynamicDeleteContract.Presenter {
    public PartyDynamicDeletePresenter(PartyDynamicDeleteContract.View view, HomeApi model) {
        super(view, model);
    }

    @Override
    public void partyDynamicDelete(Map<String, Object> maps) {
        // The caller's map is passed straight to HomeApi.partyDynamicDelete as the request
        // parameters.
        subscribeOn(model.partyDynamicDelete(maps), new ApiObserver<ResponseInfo>() {
            @Override
            protected void onStart(Disposable d) {
                // super.onStart(d) is called before the view reacts, so the base observer receives
                // the Disposable first.
                super.onStart(d);
                if (isAttach) {
                    view.showProgress("正在删除");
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
                // The delete result is forwarded as the full ResponseInfo. An unsuccessful reply
                // instead shows data.msg through showError, the same method onError uses for
                // exceptions.
                if (data.isSuccess()) {
                    if (isAttach) {
                        view.showPartyDynamicDeleteResult(data);
                    }
                } else {
                    if (isAttach) {
                        view.showError(data.msg);
                    }
                }
            }
        });
    }

    @Override
    public void partyDynamicDetail(Map<String, Object> maps) {
        // This uses the same observer shape as partyDynamicDelete, including a progress indicator
        // shown at start and hidden at finish. It differs in the view method called on success and
        // in passing only data.result.
        subscribeOn(model.partyDynamicDetail(maps), new ApiObserver<ResponseInfo<PartyDynamicInfo>>() {
            @Override
            protected void onStart(Disposable d) {
                super.onStart(d);
                if (isAttach) {
                    view.showProgress("正在删除");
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
            protected void onSuccees(ResponseInfo<PartyDynamicInfo> data) {
                // For example, a reply with isSuccess() true delivers its PartyDynamicInfo to
                // showPartyDynamicDetail. With isSuccess() false, the view gets data.msg through
                // showError and no detail call.
                if (data.isSuccess()) {
                    if (isAttach) {
                        view.showPartyDynamicDetail(data.result);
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
