/*
 * Loads a page of party members for the contact list and reports it to the contract's view.
 * orgQueryMemberList passes the model call of the same name and the caller's map to subscribeOn.
 * The anonymous ApiObserver delivers a PartyMemberInfo page, the server message or the exception
 * message. It hides progress at the end, and every view call requires isAttach.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.PartyOrgMemberContract;
import com.sg.dalsaro.data.HomeApi;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.PartyMemberInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

/**
 * 类名称：PartyOrgMemberListPresenter
 * 类描述：通讯录(党组成员)
 */
public class PartyOrgMemberListPresenter extends PartyOrgMemberContract.Presenter {

    public PartyOrgMemberListPresenter(PartyOrgMemberContract.View view, HomeApi model) {
        super(view, model);
    }

    @Override
    public void orgQueryMemberList(Map<String, Object> map) {
        // The map is handed to the model as is, so the caller decides which organization and which
        // page are queried.
        subscribeOn(model.orgQueryMemberList(map),
                new ApiObserver<ResponseInfo<PageInfo<PartyMemberInfo>>>() {
                    @Override
                    protected void onFinish() {
                        // The base onFinish runs first, then progress is hidden; showing progress
                        // is not done here.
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
                    protected void onSuccees(ResponseInfo<PageInfo<PartyMemberInfo>> data) {
                        // A true isSuccess passes data.result to the view, while a false one only
                        // shows data.msg as an error.
                        if (data.isSuccess()) {
                            if (isAttach) {
                                view.showOrgQueryMemberListResult(data.result);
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
