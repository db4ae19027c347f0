/*
 * Loads the latest party news as a page of PartyNewsInfo and reports it to the contract's view.
 * partyNewsFindLastList passes the model's partyNewsFindLastList call and the caller's map to
 * subscribeOn. The anonymous ApiObserver sends the page, the server message or the exception
 * message to the view. It also hides progress when the call finishes, and every view call is
 * checked against isAttach.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.PartyNewsFindLastListContract;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.PartyNewsInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

/**
 * 类名称：PartyNewsFindLastListPresenter
 * 类描述：党建动态列表
 */
public class PartyNewsFindLastListPresenter extends PartyNewsFindLastListContract.Presenter {

    public PartyNewsFindLastListPresenter(PartyNewsFindLastListContract.View view, HomeApi model) {
        super(view, model);
    }

    @Override
    public void partyNewsFindLastList(Map<String, Object> map) {
        // The map is forwarded unchanged, so the paging and filter keys come entirely from the
        // caller.
        subscribeOn(model.partyNewsFindLastList(map),
                new ApiObserver<ResponseInfo<PageInfo<PartyNewsInfo>>>() {
                    @Override
                    protected void onFinish() {
                        // The base onFinish is invoked first; this presenter only hides progress
                        // and leaves showing it to whoever starts the request.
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
                    protected void onSuccees(ResponseInfo<PageInfo<PartyNewsInfo>> data) {
                        // Success delivers data.result, the page object; otherwise data.msg is
                        // shown as an error, the same way as for a thrown ApiException.
                        if (data.isSuccess()) {
                            if (isAttach) {
                                view.showPartyNewsFindLastListResult(data.result);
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
