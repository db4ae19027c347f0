package com.allenliu.versionchecklib.v2.builder;

import android.content.Context;

import model.UpdateConfig;
import update.UpdateAppUtils;

/**
 * Stand-in for CheckVersionLib 2.x's DownloadBuilder (not served): executeMission shows the
 * version dialog and, on 立即更新, downloads the APK as apkName + ".apk" and hands it to the
 * installer, through the UpdateAppUtils stand-in. The notification and downloading-dialog flags
 * are kept only: that stand-in shows neither.
 */
public class DownloadBuilder {

    private final UIData uiData;
    private String apkName;
    boolean showNotification;
    boolean showDownloadingDialog;
    boolean forceRedownload;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setShowNotification(boolean show) {
        showNotification = show;
        return this;
    }

    public DownloadBuilder setShowDownloadingDialog(boolean show) {
        showDownloadingDialog = show;
        return this;
    }

    public DownloadBuilder setApkName(String name) {
        apkName = name;
        return this;
    }

    public DownloadBuilder setForceRedownload(boolean force) {
        forceRedownload = force;
        return this;
    }

    public void executeMission(Context context) {
        UpdateConfig config = new UpdateConfig();
        config.setApkSaveName(apkName + ".apk");
        UpdateAppUtils.getInstance().updateConfig(config).apkUrl(uiData.downloadUrl)
                .updateTitle(uiData.title).updateContent(uiData.content).update();
    }
}
