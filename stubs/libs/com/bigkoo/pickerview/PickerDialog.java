/** Stand-in for Android-PickerView 3.x (not served by any registry): the dialog both pickers share. */
package com.bigkoo.pickerview;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

/**
 * A bottom dialog: a bar with cancel, title and submit texts, then a row of wheels. Each wheel is
 * a NumberPicker tagged with its name (find it with findViewWithTag); setValue on a wheel updates
 * the wheels depending on it, as scrolling it does.
 */
final class PickerDialog {

    final Dialog dialog;
    final TextView cancel;
    final TextView title;
    final TextView submit;
    final LinearLayout wheels;

    PickerDialog(Context context, String titleText, String cancelText, String submitText) {
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setBackgroundColor(0xFFF5F5F5);
        cancel = text(context, cancelText, pad, 0xFF057DFF);
        title = text(context, titleText, pad, Color.BLACK);
        submit = text(context, submitText, pad, 0xFF057DFF);
        title.setGravity(Gravity.CENTER);
        bar.addView(cancel);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(submit);

        wheels = new LinearLayout(context);
        wheels.setGravity(Gravity.CENTER);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(wheels);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> dialog.dismiss());
    }

    private static TextView text(Context context, String text, int pad, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        view.setPadding(pad, pad, pad, pad);
        return view;
    }

    /** Adds a wheel tagged with tag; textColor 0 keeps the default. */
    Wheel addWheel(String tag, int textColor) {
        Wheel wheel = new Wheel(wheels.getContext());
        wheel.setTag(tag);
        if (textColor != 0 && Build.VERSION.SDK_INT >= 29) wheel.setTextColor(textColor);
        wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return wheel;
    }

    /** A NumberPicker that runs onChange when its value changes, by scrolling or by setValue. */
    static final class Wheel extends NumberPicker {
        Runnable onChange;

        Wheel(Context context) {
            super(context);
            setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
            setWrapSelectorWheel(false);
            setOnValueChangedListener((picker, oldVal, newVal) -> changed());
        }

        @Override
        public void setValue(int value) {
            int old = getValue();
            super.setValue(value);
            if (old != getValue()) changed();
        }

        private void changed() {
            if (onChange != null) onChange.run();
        }

        /** Narrows or widens the range without running onChange (the value is clamped into it). */
        void setRange(int min, int max) {
            setMinValue(0);
            setMaxValue(Math.max(min, max));
            setMinValue(min);
        }

        /** Shows items (a single blank when empty) and selects value, without running onChange. */
        void setItems(String[] items, int value, boolean cyclic) {
            if (items.length == 0) items = new String[] {""};
            setDisplayedValues(null);
            setRange(0, items.length - 1);
            setDisplayedValues(items);
            setWrapSelectorWheel(cyclic);
            super.setValue(Math.max(0, Math.min(value, items.length - 1)));
        }
    }
}
