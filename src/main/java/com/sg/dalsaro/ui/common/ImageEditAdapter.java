/*
 * Uses ImageGrideAdapter's picture grid unchanged, adding only a constructor that passes the
 * context up.
 */
package com.sg.dalsaro.ui.common;

import android.content.Context;

/**
 * 编辑动态的九宫格：已上传的图片（服务器地址）和新选的本地图片，最多9张
 */
public class ImageEditAdapter extends ImageGrideAdapter {

    public ImageEditAdapter(Context context) {
        super(context);
    }
}
