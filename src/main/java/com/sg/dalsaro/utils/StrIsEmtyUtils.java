package com.sg.dalsaro.utils;

/**
 * 空字符串处理
 */
public class StrIsEmtyUtils {

    /**
     * "" for null, otherwise the text itself.
     */
    public static String isEmpty(String text) {
        // Empty or blank text comes back as is; only null is replaced.
        return text == null ? "" : text;
    }
}
