package model;

/**
 * Stand-in for UpdateAppUtils 2.x's UiConfig (not served): the look of the update dialog, with the
 * members the app sets. Null keeps the dialog's own size or picture.
 */
public class UiConfig {

    private Float titleTextSize;
    private Float contentTextSize;
    private Float cancelBtnTextSize;
    private Integer updateLogoImgRes;

    public Float getTitleTextSize() {
        return titleTextSize;
    }

    public Float getContentTextSize() {
        return contentTextSize;
    }

    public Float getCancelBtnTextSize() {
        return cancelBtnTextSize;
    }

    public Integer getUpdateLogoImgRes() {
        return updateLogoImgRes;
    }

    public void setTitleTextSize(Float size) {
        titleTextSize = size;
    }

    public void setContentTextSize(Float size) {
        contentTextSize = size;
    }

    public void setCancelBtnTextSize(Float size) {
        cancelBtnTextSize = size;
    }

    public void setUpdateLogoImgRes(Integer res) {
        updateLogoImgRes = res;
    }
}
