/*
 * Activity base that registers itself with AppManager in onCreate and unregisters in onDestroy.
 * Views are bound inside setContentView(int), so a subclass must call it from its own onCreate for
 * its views to be ready when onPostCreate runs initUI and then initData. Added presenters follow
 * the activity's resume, pause, stop and destroy, and are released in onDestroy together with the
 * view binding. The BaseView methods show errors as short toasts and progress through
 * MLoadingDialog.
 */
package com.velroro;

import android.os.Bundle;
import android.support.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.anthonycr.grant.PermissionsManager;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;
import com.velroro.http.retrofit.ApiException;
import com.velroro.presenter.IPresenterLifecycle;
import com.velroro.ui.widget.MLoadingDialog;
import com.velroro.utils.Toasts;
import com.velroro.view.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity基类：设置布局后绑定视图，注入路由参数，依次调用initUI和initData，
 * 并把生命周期转给addRxPresenter加入的presenter
 */
public abstract class BaseActivity extends RxAppCompatActivity implements BaseView {

    private final List<IPresenterLifecycle> presenters = new ArrayList<>();
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
        // This runs after super.onCreate, so the launching intent's extras are filled into the
        // subclass's ARouter fields before its own onCreate body continues.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Only this overload binds. A layout set through the View-taking setContentView variants
        // leaves unbinder null.
        unbinder = ButterKnife.bind(this);
    }

    /**
     * Runs after the subclass's onCreate has set its layout, and before the first onResume.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // initUI sees bound views, and initData runs after it, so it may rely on what initUI
        // prepared.
        initUI();
        initData();
    }

    protected abstract void initUI();

    protected abstract void initData();

    protected void addRxPresenter(IPresenterLifecycle presenter) {
        presenters.add(presenter);
    }

    /**
     * Hands the user's answer to the permissions asked for through PermissionsManager.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsManager.getInstance().notifyPermissionsChange(permissions, grantResults);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Presenters resume after the superclass and are paused or stopped before it, so each
        // presenter is only active while the activity is.
        for (IPresenterLifecycle presenter : presenters) {
            presenter.resume();
        }
    }

    @Override
    protected void onPause() {
        for (IPresenterLifecycle presenter : presenters) {
            presenter.pause();
        }
        super.onPause();
    }

    @Override
    protected void onStop() {
        for (IPresenterLifecycle presenter : presenters) {
            presenter.stop();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        for (IPresenterLifecycle presenter : presenters) {
            presenter.destroy();
        }
        // Cleared after destroy so the activity keeps no presenter references.
        presenters.clear();
        // unbinder is null when setContentView(int) was never called.
        if (unbinder != null) {
            unbinder.unbind();
        }
        AppManager.getAppManager().removeActivity(this);
        super.onDestroy();
    }

    @Override
    public void showError(String errorMsg) {
        Toasts.showShort(this, errorMsg);
    }

    @Override
    public void showError(ApiException ex) {
        // Only the message is shown; the code is not used here.
        showError(ex.getMessage());
    }

    @Override
    public void showProgress(String status) {
        MLoadingDialog.show(this, status);
    }

    /**
     * Safe to call when no progress is showing.
     */
    @Override
    public void hideProgress() {
        MLoadingDialog.dismiss();
    }
}
