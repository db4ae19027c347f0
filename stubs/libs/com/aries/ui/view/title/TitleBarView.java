/** Stand-in for UIWidget's TitleBarView (com.aries.ui.view.title, not served by any registry). */
package com.aries.ui.view.title;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A title bar: the main text in the middle and, on the left, the text 返回, each in white on the
 * bar's background.
 */
public class TitleBarView extends FrameLayout {

    private final TextView leftText;
    private final TextView mainText;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        leftText = text("返回", Gravity.START | Gravity.CENTER_VERTICAL, 15);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, getResources().getDisplayMetrics());
        leftText.setPadding(padding, 0, padding, 0);
        mainText = text("", Gravity.CENTER, 18);
    }

    private TextView text(String text, int gravity, int sp) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setGravity(Gravity.CENTER_VERTICAL);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, gravity));
        return view;
    }

    public TitleBarView setTitleMainText(CharSequence text) {
        mainText.setText(text);
        return this;
    }

    public TitleBarView setOnLeftTextClickListener(View.OnClickListener listener) {
        leftText.setOnClickListener(listener);
        return this;
    }
}
