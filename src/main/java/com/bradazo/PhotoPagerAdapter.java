/*
 * Supplies ViewPager pages for a list of picture paths, one zoomable PhotoView per entry, loaded
 * with Glide either from a remote address or from a local file. The list is held by reference, so
 * a caller can change it and then call notifyDataSetChanged. Because getItemPosition answers
 * POSITION_NONE, every page is then rebuilt from the list's current contents.
 */
package com.bradazo;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.List;

import uk.co.senab.photoview.PhotoView;

/**
 * One zoomable page per picture: an address (http) or a local file path.
 */
public class PhotoPagerAdapter extends PagerAdapter {

    private final Context context;
    /**
     * This is the same list object the caller passed in, not a copy; PhotoPreviewActivity deletes
     * from it directly.
     */
    private final List<String> paths;

    public PhotoPagerAdapter(Context context, List<String> paths) {
        this.context = context;
        this.paths = paths;
    }

    @Override
    public int getCount() {
        return paths.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        PhotoView photoView = new PhotoView(context);
        String path = paths.get(position);
        // Any path starting with "http", "https" included, is loaded as an address string;
        // everything else is treated as a file path.
        if (path.startsWith("http")) {
            Glide.with(context).load(path).into(photoView);
        } else {
            Glide.with(context).load(new File(path)).into(photoView);
        }
        container.addView(photoView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The view itself is the page key, which is why isViewFromObject compares by identity and
        // destroyItem can cast it back.
        return photoView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * Every page is made again after a change, so that a removed picture leaves the pager.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
