package com.allenliu.versionchecklib.v2.builder;

/**
 * Stand-in for CheckVersionLib 2.x's UIData (not served): what the version dialog shows and where
 * the APK is.
 */
public class UIData {

    String downloadUrl;
    String title;
    String content;

    public static UIData create() {
        return new UIData();
    }

    public UIData setDownloadUrl(String url) {
        downloadUrl = url;
        return this;
    }

    public UIData setTitle(String title) {
        this.title = title;
        return this;
    }

    public UIData setContent(String content) {
        this.content = content;
        return this;
    }
}
