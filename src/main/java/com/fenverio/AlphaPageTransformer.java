package com.fenverio;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * ViewPager 改变透明度动画类
 */

public class AlphaPageTransformer implements ViewPager.PageTransformer{

    private static final float DEFAULT_MIN_ALPHA = 0.5f;
    private float mMinAlpha = DEFAULT_MIN_ALPHA;

    @Override
    public void transformPage(View view, float position) {
        // A page more than one width away shows the minimum alpha, so it matches the edge of the
        // fade below.
        if (position < -1){    // a页滑动至a页左侧
            // Page is way off-screen to the left.
            view.setAlpha(mMinAlpha);
        }else if(position <= 1){   // a页滑向b页 ； a页从 0.0 -1 ；b页从1 ~ 0.0
            if (position < 0){
                // Fades linearly from 1 at 0 to mMinAlpha at -1. With min 0.5 at position -0.5,
                // 0.5 + 0.5 * 0.5 = 0.75.
                float factor = mMinAlpha + (1-mMinAlpha)*(1+position);
                view.setAlpha(factor);
            }else{
                // Mirror of the left-side fade, so at position 0.5 the alpha is also 0.75 and the
                // transition is symmetric.
                float factor = mMinAlpha + (1-mMinAlpha)*(1-position);
                view.setAlpha(factor);
            }
        } else {  //b页滑动至b页右侧
            // Page is way off-screen to the right.
            view.setAlpha(mMinAlpha);
        }
    }
}
