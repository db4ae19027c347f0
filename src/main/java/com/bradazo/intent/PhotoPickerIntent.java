/*
 * An Intent aimed at PhotoPickerActivity whose setters store picker options as extras under fixed
 * string keys: camera flag, maximum count, selection mode, preselected paths and an ImageConfig.
 * Each setter overwrites only its own key, so the last call wins, and all of them must run before
 * the intent is started.
 */
package com.bradazo.intent;

import android.content.Context;
import android.content.Intent;

import com.bradazo.ImageConfig;
import com.bradazo.PhotoPickerActivity;
import com.bradazo.SelectModel;

import java.util.ArrayList;

public class PhotoPickerIntent extends Intent {

    /**
     * 图片选择器
     */
    public PhotoPickerIntent(Context packageContext) {
        super(packageContext, PhotoPickerActivity.class);
    }

    /**
     * 设置 是否显示摄像头
     */
    public void setShowCarema(boolean bool) {
        this.putExtra("show_camera", bool);
    }

    /**
     * 最多选择数量
     */
    public void setMaxTotal(int total) {
        this.putExtra("max_select_count", total);
    }

    /**
     * 选择模式 单或多
     */
    public void setSelectModel(SelectModel model) {
        // Stores the int parsed from model.toString(); a string that is not an integer throws
        // NumberFormatException here.
        this.putExtra("select_count_mode", Integer.parseInt(model.toString()));
    }

    /**
     * 预选中的图片
     */
    public void setSelectedPaths(ArrayList<String> imagePathis) {
        this.putStringArrayListExtra("default_result", imagePathis);
    }

    /**
     * 传递参数 目录
     */
    public void setImageConfig(ImageConfig config) {
        this.putExtra("image_config", config);
    }
}
