/*
 * Loads the slideshow images and hands them to the contract's view. slideImagesList passes the
 * model's slideShow call and the caller's map to subscribeOn. The anonymous ApiObserver shows a
 * loading indicator when the subscription starts and hides it when the call finishes. It delivers
 * the SlideImagesInfo result or an error message, and every view call is guarded by isAttach.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.SlideImagesListContract;
import com.sg.dalsaro.data.CommonApi;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.data.info.SlideImagesInfo;

import io.reactivex.disposables.Disposable;

import java.util.Map;

/**
 * 类名称：SlideImagesListPresenter
 * 类描述：公共访问(轮播大图)
 */
public class SlideImagesListPresenter extends SlideImagesListContract.Presenter {

    public SlideImagesListPresenter(SlideImagesListContract.View view, CommonApi model) {
        super(view, model);
    }

    @Override
    public void slideImagesList(Map<String, Object> map) {
        // The presenter method is named slideImagesList, but it calls the model's slideShow
        // method; the map is forwarded unchanged.
        subscribeOn(model.slideShow(map), new ApiObserver<ResponseInfo<SlideImagesInfo>>() {

            @Override
            protected void onStart(Disposable d) {
                // The base onStart is called with the Disposable before the "loading" progress
                // text is shown, so the progress is paired with the hideProgress in onFinish.
                super.onStart(d);
                if (isAttach) {
                    view.showProgress("加载中");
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
            protected void onSuccees(ResponseInfo<SlideImagesInfo> data) {
                // A false isSuccess routes data.msg to showError and skips the result callback.
                if (data.isSuccess()) {
                    if (isAttach) {
                        view.showSlideImagesListResult(data.result);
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
