/*
 * Loads a page of child organizations for the party organization contact list and reports it to
 * the contract's view. orgQueryChirdList passes the model call of the same name and the caller's
 * map to subscribeOn. The anonymous ApiObserver turns the reply into a PartyOrgInfo page, a server
 * message or an exception message. It hides progress when done, and every view call is checked
 * against isAttach.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.PartyOrgListContract;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.PartyOrgInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

/**
 * 类名称：PartyOrgListPresenter
 * 类描述：通讯录(党组织通讯录)
 */
public class PartyOrgListPresenter extends PartyOrgListContract.Presenter {

    public PartyOrgListPresenter(PartyOrgListContract.View view, HomeApi model) {
        super(view, model);
    }

    @Override
    public void orgQueryChirdList(Map<String, Object> map) {
        // The parent organization and paging are identified only through keys the caller puts in
        // the map.
        subscribeOn(model.orgQueryChirdList(map),
                new ApiObserver<ResponseInfo<PageInfo<PartyOrgInfo>>>() {
                    @Override
                    protected void onFinish() {
                        // The base onFinish is called before hideProgress; this presenter does not
                        // show progress itself.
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
                    protected void onSuccees(ResponseInfo<PageInfo<PartyOrgInfo>> data) {
                        // On success the PageInfo in data.result goes to the view; otherwise
                        // data.msg is reported through showError.
                        if (data.isSuccess()) {
                            if (isAttach) {
                                view.showOrgQueryChirdListResult(data.result);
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
