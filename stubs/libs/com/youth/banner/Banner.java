/** Stand-in for youth Banner 1.4.x (not served by any registry): only the members this app calls. */
package com.youth.banner;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.youth.banner.loader.ImageLoaderInterface;

import java.util.ArrayList;
import java.util.List;

/**
 * An image carousel: a ViewPager (child 0) with one page per image and a row of dots (child 1).
 * While auto-play is on it moves to the next page every delay ms, wrapping round to the first.
 */
public class Banner extends FrameLayout {

    private final ViewPager pager;
    private final LinearLayout indicator;
    private final List<View> pages = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ImageLoaderInterface imageLoader;
    private List<?> images = new ArrayList<>();
    private boolean autoPlay = true;
    private int delayTime = 2000;
    private long nextTime;

    /**
     * The library also stops auto-play while the banner is touched and restarts it on release.
     * This stub has no touch handling, so pages keep moving under a finger.
     */
    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (!autoPlay) return;
            // From the last page this scrolls back across every page to the first. The library
            // pads its pages at both ends so the loop carries on forwards.
            if (pages.size() > 1) pager.setCurrentItem((pager.getCurrentItem() + 1) % pages.size());
            // on a fixed schedule, so late runs do not push the later ones back
            nextTime = Math.max(nextTime + delayTime, SystemClock.uptimeMillis() + 1);
            handler.postAtTime(this, nextTime);
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = pages.get(position);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE; // pages are rebuilt by start()
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDot(position);
            }
        });
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicator = new LinearLayout(context);
        indicator.setGravity(Gravity.CENTER);
        int pad = dp(8);
        indicator.setPadding(pad, pad, pad, pad);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    public Banner setImageLoader(ImageLoaderInterface imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            pager.setPageTransformer(true, transformer.getConstructor().newInstance());
        } catch (Exception e) {
            // Here a transformer class without a public no-argument constructor throws. The
            // library logs the failure and keeps the default paging.
            throw new IllegalArgumentException("Cannot create page transformer " + transformer, e);
        }
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    /** 5 left, 6 centre, 7 right. */
    public Banner setIndicatorGravity(int type) {
        indicator.setGravity(type == 5 ? Gravity.START : type == 7 ? Gravity.END : Gravity.CENTER);
        return this;
    }

    public Banner setImages(List<?> imageUrls) {
        // A null list is taken as empty here, whereas the library calls size() on it and throws.
        images = imageUrls == null ? new ArrayList<>() : new ArrayList<>(imageUrls);
        return this;
    }

    /** (Re)builds one page per image through the image loader, shows the first, starts auto-play if on. */
    @SuppressWarnings("unchecked")
    public Banner start() {
        pages.clear();
        indicator.removeAllViews();
        for (Object path : images) {
            View page = imageLoader.createImageView(getContext());
            imageLoader.displayImage(getContext(), path, page);
            pages.add(page);
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(dp(8), dp(8));
            lp.setMargins(dp(3), 0, dp(3), 0);
            indicator.addView(dot, lp);
        }
        indicator.setVisibility(pages.size() > 1 ? VISIBLE : GONE);
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        showDot(0);
        if (autoPlay) startAutoPlay();
        return this;
    }

    private void showDot(int position) {
        for (int i = 0; i < indicator.getChildCount(); i++) {
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
            indicator.getChildAt(i).setBackground(d);
        }
    }

    /** Moves on every delay ms from now, unless isAutoPlay(false) was set. */
    public void startAutoPlay() {
        handler.removeCallbacks(next);
        nextTime = SystemClock.uptimeMillis() + delayTime;
        handler.postAtTime(next, nextTime);
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(next);
    }
}
