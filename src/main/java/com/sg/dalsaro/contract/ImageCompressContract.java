/*
 * Declares the view and presenter pair for image compression. The model is a Compressor rather
 * than a network API. The presenter takes a list of image strings, and the view receives a list of
 * strings back.
 */
package com.sg.dalsaro.contract;

import com.velroro.image.Compressor;
import com.velroro.presenter.BaseRxPresenter;
import com.velroro.view.BaseView;

import java.util.List;

public interface ImageCompressContract {
    interface View extends BaseView {
        //显示压缩后的图片
        void showCompressorImages(List<String> imageInfos);
    }

    abstract class Presenter extends BaseRxPresenter<View,Compressor> {

        public Presenter(View view, Compressor model) {
            super(view, model);
        }

        //压缩图片
        public abstract void compressorImages(List<String> images);
    }
}
