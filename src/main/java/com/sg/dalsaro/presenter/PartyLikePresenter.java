/*
 * Sends a like for a party organization and reports the outcome to the contract's view. partyLike
 * passes the model's partyLike call and the caller's map to subscribeOn. The anonymous ApiObserver
 * forwards success, a server message or an exception message to the view, and only when isAttach
 * is set.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.PartyLikeContract;
import com.sg.dalsaro.data.CommonApi;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

/**
 * 类名称：PartyLikePresenter
 * 类描述：公共访问(党组织点赞)
 */
public class PartyLikePresenter extends PartyLikeContract.Presenter {

    public PartyLikePresenter(PartyLikeContract.View view, CommonApi model) {
        super(view, model);
    }

    @Override
    public void partyLike(Map<String, Object> map) {
        // The raw ResponseInfo type means no typed result is read, so on success the whole
        // response object is handed to showPartyLikeResult.
        subscribeOn(model.partyLike(map), new ApiObserver<ResponseInfo>() {

            @Override
            protected void onFinish() {
                // The base onFinish runs before hideProgress; no showProgress call appears here.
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
                // A false isSuccess shows data.msg instead of the like result.
                if (data.isSuccess()) {
                    if (isAttach) {
                        view.showPartyLikeResult(data);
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
