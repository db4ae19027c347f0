/*
 * Static helpers that load an image into an ImageView with Glide, from either a local file path or
 * a URL string. Each method builds a RequestOptions with a placeholder, an error drawable and
 * optional cropping, resizing or caching settings, then runs one
 * Glide.with(context).load(...).apply(...).into(view) request. displayImage chooses between the
 * plain network and plain local loaders by looking at the path.
 */
package com.velroro.image;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class ImageLoadUtil {


    /**
     * 显示本地图片
     */
    public static void displayNativeImage(Context context, String imagePath, ImageView mImageView, int defResId, int errorResId) {

        // The placeholder shows while loading and the error drawable shows if decoding or fetching
        // fails; DiskCacheStrategy.ALL keeps both the source data and the transformed result on
        // disk.
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(defResId)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(errorResId);

        Glide.with(context)
                .load(new File(imagePath))
                .apply(requestOptions)
                .into(mImageView);

    }


    /**
     * 显示本地图片 -  圆角
     *
     * @param radius 圆角半径 pixels
     * @param margin 内边框半径 pixels
     */
    public static void displayNativeRadiusImage(Context context, String imagePath, ImageView mImageView, int defResId, int errorResId, int radius, int margin) {
        // Radius and margin are in pixels, and CornerType.ALL rounds all four corners.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCornersTransformation(radius, margin, RoundedCornersTransformation.CornerType.ALL));
        options.placeholder(defResId)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .error(errorResId);
        Glide.with(context)
                .load(new File(imagePath))
                .apply(options)
                .into(mImageView);
    }


    /**
     * 显示本地图片 - 圆形
     */
    public static void displayNativeCircleImage(Context context, String imagePath, ImageView mImageView, int defResId, int errorResId) {
        // No disk cache strategy is set here, so Glide's default applies.
        // The shared circle-crop options clone themselves on change, so the changed copy is kept.
        RequestOptions options = RequestOptions.circleCropTransform();
        options = options.placeholder(defResId)
                .dontAnimate()
                .error(errorResId);
        Glide.with(context)
                .load(new File(imagePath))
                .apply(options)
                .into(mImageView);
    }


    /**
     * 显示网络图片
     */
    public static void displayNetImage(Context context, String imageUrl, ImageView mImageView, int defResId, int errorResId) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(defResId)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(errorResId);
        Glide.with(context)
                .load(imageUrl)
                .apply(requestOptions)
                .into(mImageView);
    }


    /**
     * 显示网络图片 - 圆形
     */
    public static void displayNetCircleImage(Context context, String imageUrl, ImageView mImageView, int defResId, int errorResId) {
        RequestOptions options = RequestOptions.circleCropTransform();
        // As in the local circle loader, the returned copy is kept because the circle-crop options
        // are shared; here the disk strategy is set explicitly and the memory cache stays enabled.
        options = options.placeholder(defResId)
                .skipMemoryCache(false)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .error(errorResId);
        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .into(mImageView);
    }


    /**
     * 显示网络图片 - 圆角
     *
     * @param radius 圆角半径 pixels
     */
    public static void displayNetRadiusImage(Context context, String imageUrl, ImageView mImageView, int defResId, int errorResId, int radius) {
        // Unlike the other loaders, this one does not call dontAnimate.
        RequestOptions options = RequestOptions.bitmapTransform(new GlideRoundTransform(context,radius));
        options.placeholder(defResId)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(errorResId);
        Glide.with(context)
                .load(imageUrl)
                .apply(options)
                .into(mImageView);
    }


    /**
     * 显示图片：以 http 开头按网络图片加载，否则按本地文件加载
     */
    public static void displayImage(Context context, String imagePath, ImageView mImageView, int defResId, int errorResId){
        if(imagePath.indexOf("http") == 0 ){
            displayNetImage(context, imagePath, mImageView, defResId, errorResId);
        }else{
            displayNativeImage(context, imagePath, mImageView, defResId, errorResId);
        }
    }


    /**
     * 显示网络图片 自定义尺寸
     */
    public static void displayNetImageWithSize(Context context, String imageUrl, ImageView mImageView, int with, int height, int defResId, int errorResId) {
        RequestOptions requestOptions = new RequestOptions();
        // override decodes to a fixed pixel size, for example 200 by 100, whatever size the
        // ImageView has.
        requestOptions.override(with,height)
                .placeholder(defResId)
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .error(errorResId);
        Glide.with(context)
                .load(imageUrl)
                .apply(requestOptions)
                .into(mImageView);
    }




}
