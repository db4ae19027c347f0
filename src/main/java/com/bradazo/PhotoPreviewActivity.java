/*
 * Shows the given paths in a swipeable pager, starting at the requested page, lets the user delete
 * the page on screen, and reports what is left. The activity's paths list is the same one
 * PhotoPagerAdapter reads, so deletions reach the pager through notifyDataSetChanged. The result
 * is set in onBackPressed, which both the back icon and the system back key reach, and it is
 * RESULT_OK even when nothing was deleted.
 */
package com.bradazo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.bradazo.widget.ViewPagerFixed;

import java.util.ArrayList;

/**
 * 图片预览：从extra_current_item起翻看extra_photos，可删除当前一张；返回时把余下的作为preview_result交回
 */
public class PhotoPreviewActivity extends AppCompatActivity {

    public static final String EXTRA_PHOTOS = "extra_photos";
    public static final String EXTRA_CURRENT_ITEM = "extra_current_item";
    public static final String EXTRA_RESULT = "preview_result";

    private final ArrayList<String> paths = new ArrayList<>();
    private ViewPagerFixed mViewPager;
    private PhotoPagerAdapter mPagerAdapter;
    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_preview);
        ArrayList<String> pathArr = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        // A missing extra leaves the list empty.
        if (pathArr != null) {
            paths.addAll(pathArr);
        }
        tvTitle = (TextView) findViewById(R.id.tv_title);
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
        TextView tvDelete = (TextView) findViewById(R.id.tv_setting);
        tvDelete.setText("删除");
        tvDelete.setVisibility(View.VISIBLE);
        tvDelete.setOnClickListener(v -> deleteCurrent());

        mViewPager = (ViewPagerFixed) findViewById(R.id.vp_photos);
        mViewPager.setAdapter(mPagerAdapter = new PhotoPagerAdapter(this, paths));
        mViewPager.setCurrentItem(getIntent().getIntExtra(EXTRA_CURRENT_ITEM, 0));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updateTitle();
            }
        });
        // Sets the title for the starting page; later pages update it through onPageSelected.
        updateTitle();
    }

    private void updateTitle() {
        // For example, index 2 of five paths shows "3/5".
        tvTitle.setText((mViewPager.getCurrentItem() + 1) + "/" + paths.size());
    }

    /**
     * Removes the picture shown; with none left the preview closes.
     */
    private void deleteCurrent() {
        // remove(int) takes the page index, so the entry on screen is the one dropped.
        paths.remove(mViewPager.getCurrentItem());
        if (paths.isEmpty()) {
            // Once the last picture is gone, the empty list is returned through onBackPressed, and
            // the method stops before touching the pager.
            onBackPressed();
            return;
        }
        mPagerAdapter.notifyDataSetChanged();
        updateTitle();
    }

    @Override
    public void onBackPressed() {
        Intent data = new Intent();
        data.putStringArrayListExtra(EXTRA_RESULT, paths);
        setResult(RESULT_OK, data);
        // setResult must come before super, because super finishes the activity.
        super.onBackPressed();
    }
}
