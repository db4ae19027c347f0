/*
 * Callbacks a view exposes to show errors, as text or ApiException, and progress.
 */
package com.velroro.view;

import com.velroro.http.retrofit.ApiException;

/**
 * 用于传达UI操作的基类
 */

public interface BaseView {

    void showError(String errorMsg);

    void showError(ApiException ex);

    void showProgress(String status);

    void hideProgress();
}
