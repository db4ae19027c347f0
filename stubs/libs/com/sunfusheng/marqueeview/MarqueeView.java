/** Stand-in for MarqueeView (com.sunfusheng, not served by any registry): only the members this app calls. */
package com.sunfusheng.marqueeview;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.TextView;
import android.widget.ViewFlipper;

import java.util.List;

/**
 * Flips through notices, one single-line TextView child each, every 3 s when there are several.
 * A click on the view (or a notice) reports the shown notice's index and TextView. Flipping runs
 * on its own Handler while attached (ViewFlipper's own timer also waits for window visibility).
 */
public class MarqueeView extends ViewFlipper {

    public interface OnItemClickListener {
        void onItemClick(int position, TextView textView);
    }

    private OnItemClickListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean flipping;
    private int interval = 3000;
    private long nextTime;
    private final Runnable flip = new Runnable() {
        @Override
        public void run() {
            if (getChildCount() > 1) showNext();
            nextTime = Math.max(nextTime + interval, SystemClock.uptimeMillis() + 1);
            handler.postAtTime(this, nextTime);
        }
    };

    public MarqueeView(Context context) {
        this(context, null);
    }

    /**
     * XML attributes such as mvInterval, mvTextColor or mvSingleLine are not read in this stub,
     * unlike the library, which applies them to the notices.
     */
    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(3000);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null && getCurrentView() != null) {
                    listener.onItemClick(getDisplayedChild(), (TextView) getCurrentView());
                }
            }
        });
    }

    /** Shows the notices, sliding up from the bottom. */
    public void startWithList(List<String> notices) {
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
        show(notices);
    }

    /** Shows the notices with the given anim resources (0 keeps the current animation). */
    public void startWithList(List<String> notices, int inAnimResId, int outAnimResId) {
        if (inAnimResId != 0) setInAnimation(AnimationUtils.loadAnimation(getContext(), inAnimResId));
        if (outAnimResId != 0) setOutAnimation(AnimationUtils.loadAnimation(getContext(), outAnimResId));
        show(notices);
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        // Slides last 500 ms here, while the library's default animation duration is 1000 ms.
        animation.setDuration(500);
        return animation;
    }

    private void show(List<String> notices) {
        stopFlipping();
        removeAllViews();
        if (notices == null) return;
        for (int i = 0; i < notices.size(); i++) {
            final int position = i;
            final TextView text = new TextView(getContext());
            text.setText(notices.get(i));
            // Notices are forced to one line and dark grey here. The library's defaults are white
            // text and no single-line limit unless mvSingleLine is set.
            text.setSingleLine(true);
            text.setEllipsize(TextUtils.TruncateAt.END);
            text.setGravity(Gravity.CENTER_VERTICAL);
            text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            text.setTextColor(0xFF333333);
            text.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) listener.onItemClick(position, text);
                }
            });
            addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (notices.size() > 1) startFlipping();
    }

    @Override
    public void startFlipping() {
        flipping = true;
        handler.removeCallbacks(flip);
        if (!isAttachedToWindow()) return; // started on attach
        nextTime = SystemClock.uptimeMillis() + interval;
        handler.postAtTime(flip, nextTime);
    }

    @Override
    public void stopFlipping() {
        flipping = false;
        handler.removeCallbacks(flip);
    }

    @Override
    public boolean isFlipping() {
        return flipping;
    }

    @Override
    public void setFlipInterval(int milliseconds) {
        super.setFlipInterval(milliseconds);
        interval = milliseconds;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (flipping) startFlipping();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(flip);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
