/** Stand-in for Android-PickerView 3.x (not served by any registry): only the members this app calls. */
package com.bigkoo.pickerview;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.util.List;

/**
 * A dialog with up to three linked wheels (NumberPickers tagged "options1", "options2",
 * "options3"): the second lists options2Items.get(first), the third
 * options3Items.get(first).get(second), and they go back to their first item when a wheel before
 * them changes. 确定 passes the three indexes (0 for a wheel not shown) and dismisses.
 */
public class OptionsPickerView<T> {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener listener;
        private String submitText = "确定";
        private String cancelText = "取消";
        private String title = "";
        private int buttonSize;
        private int titleSize;
        private int titleColor;
        private int submitColor;
        private int cancelColor;
        private int textColorCenter;
        private boolean[] cyclic = {false, false, false};
        private int[] selected = {0, 0, 0};
        private boolean outSideCancelable = true;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.listener = listener;
        }

        public Builder setSubmitText(String text) {
            submitText = text;
            return this;
        }

        public Builder setCancelText(String text) {
            cancelText = text;
            return this;
        }

        public Builder setTitleText(String text) {
            title = text;
            return this;
        }

        /** Size in sp of the submit and cancel texts. */
        public Builder setSubCalSize(int size) {
            buttonSize = size;
            return this;
        }

        /** Size in sp of the title. */
        public Builder setTitleSize(int size) {
            titleSize = size;
            return this;
        }

        public Builder setTitleColor(int color) {
            titleColor = color;
            return this;
        }

        public Builder setSubmitColor(int color) {
            submitColor = color;
            return this;
        }

        public Builder setCancelColor(int color) {
            cancelColor = color;
            return this;
        }

        /** Not applied: the wheels keep the platform's text size. */
        public Builder setContentTextSize(int size) {
            return this;
        }

        public Builder setCyclic(boolean cyclic1, boolean cyclic2, boolean cyclic3) {
            cyclic = new boolean[] {cyclic1, cyclic2, cyclic3};
            return this;
        }

        public Builder setSelectOptions(int option1, int option2, int option3) {
            selected = new int[] {option1, option2, option3};
            return this;
        }

        public Builder setOutSideCancelable(boolean cancelable) {
            outSideCancelable = cancelable;
            return this;
        }

        /** Not applied: NumberPicker has no divider colour setter. */
        public Builder setDividerColor(int color) {
            return this;
        }

        public Builder setTextColorCenter(int color) {
            textColorCenter = color;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }

    private final Builder builder;
    private final PickerDialog picker;
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private PickerDialog.Wheel wheel1;
    private PickerDialog.Wheel wheel2;
    private PickerDialog.Wheel wheel3;

    private OptionsPickerView(Builder b) {
        builder = b;
        picker = new PickerDialog(b.context, b.title, b.cancelText, b.submitText);
        if (b.buttonSize > 0) {
            picker.submit.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.buttonSize);
            picker.cancel.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.buttonSize);
        }
        if (b.titleSize > 0) picker.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, b.titleSize);
        if (b.titleColor != 0) picker.title.setTextColor(b.titleColor);
        if (b.submitColor != 0) picker.submit.setTextColor(b.submitColor);
        if (b.cancelColor != 0) picker.cancel.setTextColor(b.cancelColor);
        picker.dialog.setCanceledOnTouchOutside(b.outSideCancelable);
        picker.submit.setOnClickListener(v -> {
            b.listener.onOptionsSelect(index(wheel1), index(wheel2), index(wheel3), v);
            picker.dialog.dismiss();
        });
    }

    private static int index(PickerDialog.Wheel wheel) {
        return wheel == null ? 0 : wheel.getValue();
    }

    /** The wheels' items: the second and third lists may be null for fewer wheels. */
    public void setPicker(List<T> options1Items, List<List<T>> options2Items,
                          List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options2Items == null ? null : options3Items;
        picker.wheels.removeAllViews();
        // The centre text colour reaches the wheels only on API 29 and up, where NumberPicker has
        // setTextColor; below that this stub keeps the platform colour, while the library colours
        // the selected item on any version.
        wheel1 = picker.addWheel("options1", builder.textColorCenter);
        wheel2 = items2 == null ? null : picker.addWheel("options2", builder.textColorCenter);
        wheel3 = items3 == null ? null : picker.addWheel("options3", builder.textColorCenter);
        wheel1.setItems(texts(items1), builder.selected[0], builder.cyclic[0]);
        fill(false);
        wheel1.onChange = () -> fill(true);
        if (wheel2 != null) wheel2.onChange = () -> {
            if (wheel3 != null) wheel3.setItems(texts(at(at(items3, index(wheel1)), index(wheel2))), 0, builder.cyclic[2]);
        };
    }

    /** Refills the second and third wheels after the first; reset selects their first items. */
    private void fill(boolean reset) {
        int a = index(wheel1);
        if (wheel2 != null) wheel2.setItems(texts(at(items2, a)), reset ? 0 : builder.selected[1], builder.cyclic[1]);
        if (wheel3 != null) wheel3.setItems(texts(at(at(items3, a), index(wheel2))), reset ? 0 : builder.selected[2], builder.cyclic[2]);
    }

    private static <E> E at(List<E> list, int i) {
        return list != null && i >= 0 && i < list.size() ? list.get(i) : null;
    }

    private static String[] texts(List<?> items) {
        if (items == null) return new String[0];
        String[] texts = new String[items.size()];
        for (int i = 0; i < texts.length; i++) {
            Object item = items.get(i);
            String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
            texts[i] = text == null ? "" : text;
        }
        return texts;
    }

    public void show() {
        picker.dialog.show();
    }
}
