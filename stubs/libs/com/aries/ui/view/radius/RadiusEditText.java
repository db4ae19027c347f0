/** Stand-in for UIWidget's RadiusView (com.aries.ui.view.radius, not served by any registry). */
package com.aries.ui.view.radius;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;

/**
 * An EditText on a background with rounded corners.
 */
public class RadiusEditText extends EditText {

    public RadiusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        round(this);
    }

    /**
     * Gives the view's plain colour background (from its layout) corners of 4dp.
     */
    static void round(View view) {
        if (view.getBackground() instanceof ColorDrawable) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(((ColorDrawable) view.getBackground()).getColor());
            shape.setCornerRadius(4 * view.getResources().getDisplayMetrics().density);
            view.setBackground(shape);
        }
    }
}
