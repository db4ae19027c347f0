/*
 * Settings screen that shows the installed version name and offers password change, a version
 * check and logout. The version check sends type 1 through CheckAppVersionPresenter.
 * onCheckAppVersion compares the returned versionCode with the installed one and either builds an
 * update dialog with UpdateAppUtils or shows a toast saying the app is current. Logout finishes
 * the activities AppManager tracks, clears LoginInfoCache and routes to the login screen.
 */
package com.sg.dalsaro.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.velroro.AppManager;
import com.velroro.BaseActivity;
import com.velroro.utils.Apps;
import com.velroro.utils.DateUtil;
import com.velroro.utils.Toasts;
import com.sg.dalsaro.R;
import com.sg.dalsaro.application.DalsaRoApplication;
import com.sg.dalsaro.contract.CheckAppVersionContract;
import com.sg.dalsaro.data.CommonApi;
import com.sg.dalsaro.data.base.ApiFactory;
import com.sg.dalsaro.data.cache.LoginInfoCache;
import com.sg.dalsaro.data.info.ResponseInfo;
import com.sg.dalsaro.data.info.VersionInfo;
import com.sg.dalsaro.presenter.CheckAppVersionPresenter;

import java.util.HashMap;

import model.UiConfig;
import model.UpdateConfig;

import update.UpdateAppUtils;

public class MineSetActivity extends BaseActivity implements CheckAppVersionContract.View {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    private CheckAppVersionPresenter cPresenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mine_set);
    }

    @Override
    protected void initUI() {
        tvTitle.setText(R.string.mine_set);
        // The version name is read using the application context from DalsaRoApplication, not this
        // activity.
        tvVersion.setText(Apps.getVersionName(DalsaRoApplication.getContext()));
    }

    @Override
    protected void initData() {
        addRxPresenter(cPresenter = new CheckAppVersionPresenter(this, ApiFactory.createApi(CommonApi.class)));
    }

    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    @OnClick({R.id.iv_back, R.id.rl_xgmm, R.id.rl_xxtx,R.id.tv_logout,R.id.rl_xxts})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_xgmm:
                ARouter.getInstance().build("/ui/mine/UpdataPassWordActivity").navigation();
                break;
            case R.id.rl_xxtx://检查版本更新
                HashMap<String, Object> maps = new HashMap<>();
                maps.put("type", 1);
                // Nothing else happens here; the answer arrives in onCheckAppVersion.
                cPresenter.checkAppVersion(ApiFactory.addProtocolParams(maps));
                break;
            case R.id.tv_logout://退出登录
            // Activities are finished and the login cache is cleared before the login route opens,
            // so the login screen starts with no cached user.
            AppManager.getAppManager().finishAllActivity();
            LoginInfoCache.clear();
            ARouter.getInstance().build("/ui/login").navigation();
            break;

        }
    }

    @Override
    public void onCheckAppVersion(ResponseInfo<VersionInfo> appVersionInfo) {//检查版本更新
        // A null result shows nothing at all. For example, server code 12 against installed 11
        // opens the dialog, while 11 against 11 shows the toast.
        if (appVersionInfo.result != null) {
            if (appVersionInfo.result.versionCode > Apps.getVersionCode(DalsaRoApplication.getContext())) {
                showApkTipsDialog(appVersionInfo.result);
            } else {
                Toasts.showShort(DalsaRoApplication.getContext(), "已是最新，暂不需要更新！");
            }
        }
    }

    //弹出版本更新提示框
    private void showApkTipsDialog(VersionInfo versionInfo) {
        UiConfig uiConfig = new UiConfig();
        uiConfig.setTitleTextSize(18.0F);
        uiConfig.setContentTextSize(16.0F);
        uiConfig.setCancelBtnTextSize(14.0F);
        uiConfig.setUpdateLogoImgRes(R.mipmap.ic_logo);

        UpdateConfig updateConfig = new UpdateConfig();
        updateConfig.setNotifyImgRes(R.mipmap.ic_logo);
        // The file name joins a time string from DateUtil.getCurrentDateHHMMSS, "dalsaro_", the
        // server version name and ".apk", so repeated downloads of one version get different
        // names.
        updateConfig.setApkSaveName(DateUtil.getCurrentDateHHMMSS() + "dalsaro_" + versionInfo.versionName + ".apk");
        UpdateAppUtils.getInstance()
                .uiConfig(uiConfig)
                .updateConfig(updateConfig)
                .apkUrl(versionInfo.downUrl)
                .updateTitle("铸魂行动")
                .updateContent("发现新版本铸魂App")
                .update();
    }

    /**
     * Download-only path through AllenVersionChecker. It shows a notification and a downloading
     * dialog, names the APK "dalsaro_" plus the version name, and turns forced re-download off.
     */
    private void downNewVersionApk(final VersionInfo versionInfo, final String title, final String content) {
        DownloadBuilder downloadOnly = AllenVersionChecker
                .getInstance()
                .downloadOnly(UIData.create().setDownloadUrl(versionInfo.downUrl).setTitle(title).setContent(content));
        downloadOnly.setShowNotification(true);
        downloadOnly.setShowDownloadingDialog(true);
        downloadOnly.setApkName("dalsaro_" + versionInfo.versionName);
        downloadOnly.setForceRedownload(false);
        downloadOnly.executeMission(this);
    }
}
