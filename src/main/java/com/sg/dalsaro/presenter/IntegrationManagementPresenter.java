/*
 * Loads two kinds of data through HomeApi: wealthRank fetches an IntegrationRankInfo, and
 * wealthPage fetches one page of IntegrationListInfo. Both pass the caller's map to the model
 * unchanged and bind the stream with subscribeOn to an ApiObserver, and every callback checks
 * isAttach before calling the view. A reply with isSuccess false and any ApiException both end in
 * showError. onFinish hides progress, though neither method shows it.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.IntegrationManagementContract;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.IntegrationListInfo;
import com.sg.dalsaro.data.info.IntegrationRankInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public class IntegrationManagementPresenter extends IntegrationManagementContract.Presenter {
    public IntegrationManagementPresenter(IntegrationManagementContract.View view, HomeApi model) {
        super(view, model);
    }

    @Override
    public void wealthRank(Map<String, Object> maps) {
        // wealthRank and wealthPage are independent requests on the same view, so both can be in
        // flight at once, and each one's onFinish calls hideProgress whether or not the other is
        // still loading.
        subscribeOn(model.wealthRank(maps), new ApiObserver<ResponseInfo<IntegrationRankInfo>>() {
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
            protected void onSuccees(ResponseInfo<IntegrationRankInfo> data) {
                if (data.isSuccess()) {
                    if (isAttach) {
                        view.showWealthRankResult(data.result);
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
    public void wealthPage(Map<String, Object> maps) {
        subscribeOn(model.wealthPage(maps), new ApiObserver<ResponseInfo<PageInfo<IntegrationListInfo>>>() {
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
            protected void onSuccees(ResponseInfo<PageInfo<IntegrationListInfo>> data) {
                // Only data.result reaches showWealthPageResult; the flag and msg of a successful
                // reply are not passed on.
                if (data.isSuccess()) {
                    if (isAttach) {
                        view.showWealthPageResult(data.result);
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
