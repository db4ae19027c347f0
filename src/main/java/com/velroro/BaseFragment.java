/*
 * Fragment base that binds views against the view returned from onCreateView and then runs initUI
 * and initData. Because this happens in onViewCreated, both run again whenever the view is
 * recreated while the fragment instance lives on. Views are unbound in onDestroyView, but
 * presenters live until onDestroy, receiving resume, pause, stop and destroy the same way as in
 * BaseActivity. Error and progress display first check that a context or activity is present.
 */
package com.velroro;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.velroro.http.retrofit.ApiException;
import com.velroro.presenter.IPresenterLifecycle;
import com.velroro.ui.widget.MLoadingDialog;
import com.velroro.utils.Toasts;
import com.velroro.view.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment基类：子类只负责inflate布局，这里绑定视图、注入路由参数，依次调用initUI和initData，
 * 并把生命周期转给addRxPresenter加入的presenter
 */
public abstract class BaseFragment extends RxFragment implements BaseView {

    /**
     * The host activity.
     */
    protected Context mContext;
    private final List<IPresenterLifecycle> presenters = new ArrayList<>();
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // mContext is null until onAttach has run; showError checks for this.
        mContext = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting in onCreate fills ARouter fields from the fragment's arguments before any view
        // exists.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each new view gets a new binding, which onDestroyView releases.
        unbinder = ButterKnife.bind(this, view);
        initUI();
        initData();
    }

    protected abstract void initUI();

    protected abstract void initData();

    protected void addRxPresenter(IPresenterLifecycle presenter) {
        presenters.add(presenter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Presenters resume after the superclass and are paused or stopped before it, matching
        // BaseActivity.
        for (IPresenterLifecycle presenter : presenters) {
            presenter.resume();
        }
    }

    @Override
    public void onPause() {
        for (IPresenterLifecycle presenter : presenters) {
            presenter.pause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        for (IPresenterLifecycle presenter : presenters) {
            presenter.stop();
        }
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
            // Nulling unbinder makes a later onDestroyView without a new bind skip unbind, which
            // would otherwise throw "Bindings already cleared."
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Presenters outlive view recreation and are destroyed only with the fragment itself.
        for (IPresenterLifecycle presenter : presenters) {
            presenter.destroy();
        }
        presenters.clear();
        super.onDestroy();
    }

    @Override
    public void showError(String errorMsg) {
        if (mContext != null) {
            Toasts.showShort(mContext, errorMsg);
        }
    }

    @Override
    public void showError(ApiException ex) {
        showError(ex.getMessage());
    }

    @Override
    public void showProgress(String status) {
        Activity activity = getActivity();
        // getActivity is null once the fragment is detached, and no dialog is shown then.
        if (activity != null) {
            MLoadingDialog.show(activity, status);
        }
    }

    /**
     * Safe to call when no progress is showing.
     */
    @Override
    public void hideProgress() {
        MLoadingDialog.dismiss();
    }
}
