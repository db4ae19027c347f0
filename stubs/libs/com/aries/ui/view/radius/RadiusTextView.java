/** Stand-in for UIWidget's RadiusView (com.aries.ui.view.radius, not served by any registry). */
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView on a background with rounded corners (RadiusEditText says how).
 */
public class RadiusTextView extends TextView {

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RadiusEditText.round(this);
    }
}
