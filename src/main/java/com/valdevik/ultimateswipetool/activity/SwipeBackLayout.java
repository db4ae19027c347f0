package com.valdevik.ultimateswipetool.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The layout a swipe-back screen's content sits in (see SwipeBackActivityBase).
 */
public class SwipeBackLayout extends FrameLayout {

    /**
     * Only the two-argument constructor used by layout inflation is declared.
     */
    public SwipeBackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
