package model;

/**
 * Stand-in for UpdateAppUtils 2.x's UpdateConfig (not served): how the update is downloaded, with
 * the members the app sets.
 */
public class UpdateConfig {

    private int notifyImgRes;
    private String apkSaveName = "";

    /** The picture of the download notification (this stand-in shows none). */
    public void setNotifyImgRes(int res) {
        notifyImgRes = res;
    }

    /** The file name the APK is saved under. */
    public void setApkSaveName(String name) {
        apkSaveName = name;
    }

    public String getApkSaveName() {
        return apkSaveName;
    }
}
