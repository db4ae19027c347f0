package com.velroro.presenter;

import com.velroro.view.BaseView;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.trello.rxlifecycle2.components.support.RxFragment;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 基础的有rx support的presenter
 */
public abstract class BaseRxPresenter<V extends BaseView, M> implements IPresenterLifecycle {

    protected V view;
    protected M model;
    protected boolean isAttach;

    public BaseRxPresenter(V view, M model) {
        this.view = view;
        this.model = model;
    }

    @Override
    public void resume() {
        // The presenter counts as attached only from the first resume until destroy.
        isAttach = true;
    }

    @Override
    public void pause() {

    }

    @Override
    public void stop() {

    }

    @Override
    public void destroy() {
        isAttach = false;
        // After destroy, view and model are null. Subclasses must check isAttach before touching
        // them.
        this.view = null;
        this.model = null;
    }



    /**
     * RX 订阅辅助
     */
    public void subscribeOn(Observable observable,  Observer observer) {

        // Only RxLifecycle activities and fragments get auto-disposal, when they (or a fragment's
        // view) are destroyed, so a list reloads behind the screen in front. Any other view keeps
        // the subscription alive until the stream ends.
        if (view instanceof RxAppCompatActivity) {
            observable = observable.compose(((RxAppCompatActivity) view).bindUntilEvent(ActivityEvent.DESTROY));
        } else if (view instanceof RxFragment) {
            observable = observable.compose(((RxFragment) view).bindUntilEvent(FragmentEvent.DESTROY_VIEW));
        }

        // Upstream work runs on the io scheduler, and the observer is called on the main thread,
        // so it may update the UI.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);

    }




}
