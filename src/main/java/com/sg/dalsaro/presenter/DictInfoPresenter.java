/*
 * Loads a dictionary list through CommonApi.queryDict and shows it, opening progress in onStart
 * and closing it in onFinish so the indicator spans the request. A reply with isSuccess true
 * passes its DictListInfo result to the view; otherwise its msg, or an ApiException's message,
 * goes to showError.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.DictInfoContract;
import com.sg.dalsaro.data.CommonApi;
import com.sg.dalsaro.data.info.DictListInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import io.reactivex.disposables.Disposable;

import java.util.Map;

public class DictInfoPresenter extends DictInfoContract.Presenter{
    public DictInfoPresenter(DictInfoContract.View view, CommonApi model) {
        super(view, model);
    }

    @Override
    public void getDictInfo(Map<String, Object> maps) {
        subscribeOn(model.queryDict(maps), new ApiObserver<ResponseInfo<DictListInfo>>() {

            @Override
            protected void onStart(Disposable d) {
                // super.onStart(d) runs first so the base observer still receives the Disposable;
                // showing progress here rather than before subscribeOn keeps it behind the
                // isAttach check.
                super.onStart(d);
                if (isAttach){
                    view.showProgress("加载中");
                }
            }

            @Override
            protected void onFinish() {
                super.onFinish();
                if (isAttach){
                    view.hideProgress();
                }
            }

            @Override
            protected void onError(ApiException ex) {
                if (isAttach){
                    view.showError(ex.getMessage());
                }
            }

            @Override
            protected void onSuccees(ResponseInfo<DictListInfo> data) {
                if (data.isSuccess()){
                    if (isAttach){
                        view.showDictInfoResult(data.result);
                    }
                }else {
                    if (isAttach){
                        view.showError(data.msg);
                    }
                }
            }
        });
    }
}
