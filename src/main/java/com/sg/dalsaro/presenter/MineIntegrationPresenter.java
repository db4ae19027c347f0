/*
 * Loads integration data in two shapes through MineApi. wealthDetail fetches a single
 * MineIntegrationInfo, and wealthPageDetail fetches a PageInfo of MineIntegrationListInfo rows.
 * Both pass the model's Observable to the inherited subscribeOn with an ApiObserver that hides
 * progress on finish and sends either the unwrapped result or an error message to the view.
 * Neither method shows progress itself; only hideProgress is called here. Every view call is
 * guarded by isAttach, so nothing reaches the view while that flag is false.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.MineIntegrationContract;
import com.sg.dalsaro.data.MineApi;
import com.sg.dalsaro.data.info.MineIntegrationInfo;
import com.sg.dalsaro.data.info.MineIntegrationListInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public class MineIntegrationPresenter extends MineIntegrationContract.Presenter {
    public MineIntegrationPresenter(MineIntegrationContract.View view, MineApi model) {
        super(view, model);
    }

    @Override
    public void wealthDetail(Map<String, Object> maps) {
        // A transport failure arrives as an ApiException in onError. A reply whose isSuccess() is
        // false arrives in onSuccees instead. Both end in showError, with ex.getMessage() or
        // data.msg respectively.
        subscribeOn(model.wealthDetail(maps), new ApiObserver<ResponseInfo<MineIntegrationInfo>>() {
            @Override
            protected void onFinish() {
                // super.onFinish() runs before the view is touched, so the base observer finishes
                // its own work first.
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
            protected void onSuccees(ResponseInfo<MineIntegrationInfo> data) {
                // For example, a reply with isSuccess() true reaches showWealthDetailResult with
                // data.result. A reply with isSuccess() false and a server msg shows that msg and
                // never calls the result method.
                if (data.isSuccess()) {
                    if (isAttach) {
                        view.showWealthDetailResult(data.result);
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
    public void wealthPageDetail(Map<String, Object> maps) {
        // This follows the same flow as wealthDetail, but the payload is a page wrapper. The view
        // receives the PageInfo exactly as returned; this presenter keeps no earlier pages and
        // merges nothing.
        subscribeOn(model.wealthPageDetail(maps), new ApiObserver<ResponseInfo<PageInfo<MineIntegrationListInfo>>>() {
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
            protected void onSuccees(ResponseInfo<PageInfo<MineIntegrationListInfo>> data) {
                // Only data.result is forwarded on success, so the view does not see the wrapper's
                // status or message on this path.
                if (data.isSuccess()) {
                    if (isAttach) {
                        view.showWealthPageDetailResult(data.result);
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
