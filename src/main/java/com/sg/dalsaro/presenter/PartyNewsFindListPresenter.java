/*
 * Fetches one page of party news as PartyNewsInfo entries and reports it to the contract's view.
 * partyNewsFindList passes the model's partyNewsFindList call and the caller's map to subscribeOn.
 * The anonymous ApiObserver delivers the page, the server message or the exception message to the
 * view, and every view call is gated by isAttach. Apart from the model method and view callback,
 * the flow matches the latest-news presenter.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.PartyNewsFindListContract;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.PartyNewsInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

/**
 * 类名称：PartyNewsFindListPresenter
 * 类描述：党建动态(获取某一页的党建动态列表)
 */
public class PartyNewsFindListPresenter extends PartyNewsFindListContract.Presenter {

    public PartyNewsFindListPresenter(PartyNewsFindListContract.View view, HomeApi model) {
        super(view, model);
    }

    @Override
    public void partyNewsFindList(Map<String, Object> map) {
        // The page to fetch is chosen only by what the caller places in the map.
        subscribeOn(model.partyNewsFindList(map),
                new ApiObserver<ResponseInfo<PageInfo<PartyNewsInfo>>>() {
                    @Override
                    protected void onFinish() {
                        // The base onFinish runs before hiding progress; no progress is shown from
                        // this class.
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
                        // isSuccess separates a usable page from a server rejection, and only
                        // data.msg is shown for the rejection.
                        if (data.isSuccess()) {
                            if (isAttach) {
                                view.showPartyNewsFindListResult(data.result);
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
