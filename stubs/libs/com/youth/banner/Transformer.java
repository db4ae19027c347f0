/** Stand-in for youth Banner 1.4.x (not served by any registry): only the members this app calls. */
package com.youth.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/** Page transformers for Banner.setBannerAnimation. */
public class Transformer {
    public static Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    /** Leaves the pages as the pager places them. */
    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
        }
    }
}
