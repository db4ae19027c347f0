/*
 * Loads a page of news items through NewsApi.newsPageList and delivers it to the view. The
 * caller's map goes to the model as is, and the resulting Observable is subscribed through the
 * inherited subscribeOn. The ApiObserver hides progress on finish, forwards data.result on a
 * successful reply and shows an error message otherwise, all only while isAttach is true.
 */
package com.sg.dalsaro.presenter;

import com.velroro.http.retrofit.ApiException;
import com.velroro.http.retrofit.ApiObserver;
import com.sg.dalsaro.contract.NewsPageListContract;
import com.sg.dalsaro.data.NewsApi;
import com.sg.dalsaro.data.info.NewsInfo;
import com.sg.dalsaro.data.info.PageInfo;
import com.sg.dalsaro.data.info.ResponseInfo;

import java.util.Map;

public class NewsPageListPresenter extends NewsPageListContract.Presenter {
    public NewsPageListPresenter(NewsPageListContract.View view, NewsApi model) {
        super(view, model);
    }

    @Override
    public void newsPageList(Map<String, Object> maps) {
        // This presenter never calls showProgress; it only hides progress in onFinish.
        subscribeOn(model.newsPageList(maps), new ApiObserver<ResponseInfo<PageInfo<NewsInfo>>>() {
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
            protected void onSuccees(ResponseInfo<PageInfo<NewsInfo>> data) {
                // A reply with isSuccess() false never reaches showNewsPageListResult. Its msg
                // goes to showError, the same view method onError uses for an ApiException.
                if (data.isSuccess()) {
                    if (isAttach) {
                        // The PageInfo is passed on as received, so any appending to a list
                        // already on screen is up to the view.
                        view.showNewsPageListResult(data.result);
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
