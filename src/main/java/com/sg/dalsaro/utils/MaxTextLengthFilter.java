/*
 * Limits the total length of an EditText's text. It trims any insertion that would push the text
 * past maxLength and shows a toast when it does.
 */
package com.sg.dalsaro.utils;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;

import com.velroro.utils.Toasts;

/**
 * 限制EditText输入的字符数：超出的部分不收，并提示最多可输入的字数
 */
public class MaxTextLengthFilter implements InputFilter {

    private final Context context;
    private final int maxLength;

    public MaxTextLengthFilter(Context context, int maxLength) {
        this.context = context;
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // keep is the room left for new text. For example, with maxLength 10 and 8 existing
        // characters of which 2 are being replaced, keep = 10 - (8 - 2) = 4. Pasting 6 characters
        // then keeps only the first 4.
        int keep = maxLength - (dest.length() - (dend - dstart));
        if (keep >= end - start) {
            // Returning null accepts the source unchanged.
            return null;
        }
        Toasts.showShort(context, "最多只能输入" + maxLength + "个字");
        return keep <= 0 ? "" : source.subSequence(start, start + keep);
    }
}
