/*
 * Fits the ring inside the smaller padded side, inset by the 8dp stroke on each edge, and draws no
 * red sweep when max is 0 or less.
 */
package com.czp.library;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * Stand-in for ArcProgress (com.czp.library, not served): a determinate ProgressBar drawn as a
 * 270-degree arc, grey for the whole and red for the progress, whose centre is drawn by the
 * OnCenterDraw the app sets; only the members the app calls.
 */
public class ArcProgress extends ProgressBar {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private OnCenterDraw onCenterDraw;

    public ArcProgress(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setOnCenterDraw(OnCenterDraw onCenterDraw) {
        this.onCenterDraw = onCenterDraw;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        float stroke = getResources().getDisplayMetrics().density * 8;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom());
        float x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        arc.set(x - size / 2 + stroke, y - size / 2 + stroke, x + size / 2 - stroke, y + size / 2 - stroke);
        paint.setStrokeWidth(stroke);
        paint.setColor(Color.parseColor("#E0E0E0"));
        canvas.drawArc(arc, 135, 270, false, paint);
        paint.setColor(Color.parseColor("#DC5639"));
        canvas.drawArc(arc, 135, getMax() <= 0 ? 0 : 270f * getProgress() / getMax(), false, paint);
        if (onCenterDraw != null) {
            onCenterDraw.draw(canvas, arc, x, y, stroke, getProgress());
        }
    }

    public interface OnCenterDraw {
        void draw(Canvas canvas, RectF rectF, float x, float y, float strokeWidth, int progress);
    }
}
