/*
 * A ListView that always reports the full height of all its rows, so a scrolling parent can show
 * the whole list.
 */
package com.sg.dalsaro.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在可滚动页面里的列表：高度撑开到显示全部行，自身不滚动
 */
public class DalsaRoListView extends ListView {

    public DalsaRoListView(Context context) {
        super(context);
    }

    public DalsaRoListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DalsaRoListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a huge size makes ListView measure every row and take their total
        // height. The value is shifted right by 2 because a measure spec keeps its mode in the top
        // two bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
