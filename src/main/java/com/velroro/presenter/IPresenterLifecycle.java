/*
 * The lifecycle calls that BaseActivity and BaseFragment forward to every added presenter.
 */
package com.velroro.presenter;

/**
 * 与界面生命周期同步的presenter
 */
public interface IPresenterLifecycle {

    void resume();

    void pause();

    void stop();

    void destroy();
}
