/*
 * Shows a swipeable preview of image paths passed in an Intent, opening at a chosen index.
 * startActivity packs the path list and start index as extras. initUI reads them back into paths
 * and currentItem. initData then builds the pager adapter from those fields, so it must run after
 * initUI.
 */
package com.velroro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.jaeger.library.StatusBarUtil;
import com.bradazo.PhotoPagerAdapter;
import com.bradazo.widget.ViewPagerFixed;

import java.util.ArrayList;

/**
 * 图片预览界面
 */

public class ImageViewActivity extends BaseActivity {

    /**
     * Extra keys shared by startActivity and initUI, which must use the same strings.
     */
    public static final String EXTRA_PHOTOS = "extra_photos";
    public static final String EXTRA_CURRENT_ITEM = "extra_current_item";

    private ViewPagerFixed mViewPager;
    private PhotoPagerAdapter mPagerAdapter;

    private ArrayList<String> paths;
    private int currentItem = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_image_view);
    }

    public static void startActivity(Context mContext, ArrayList<String> paths, int currentItem) {
        Intent intent = new Intent();
        intent.putExtra(EXTRA_PHOTOS, paths);
        intent.putExtra(EXTRA_CURRENT_ITEM, currentItem);
        intent.setClass(mContext, ImageViewActivity.class);
        mContext.startActivity(intent);
    }

    @Override
    protected void initUI() {
        StatusBarUtil.setTranslucentForImageView(this, 0, null);
        mViewPager = (ViewPagerFixed) findViewById(R.id.vp_photos);

        // Copying into a fresh list means a missing extra leaves paths empty rather than null, so
        // the adapter always gets a list.
        paths = new ArrayList<>();
        ArrayList<String> pathArr = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        if (pathArr != null) {
            paths.addAll(pathArr);
        }

        // Falls back to the first page, index 0, when no start index was passed.
        currentItem = getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0);
    }

    @Override
    protected void initData() {

        mPagerAdapter = new PhotoPagerAdapter(this, paths);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.setCurrentItem(currentItem);
        mViewPager.setOffscreenPageLimit(5);
    }


}
