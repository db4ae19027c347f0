/*
 * Stores and reads single values in one private SharedPreferences file by runtime type: put checks
 * the value, get checks the default, so a read must pass a default of the type the value was
 * written with.
 */
package com.velroro.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences存取，按值的类型选择存取方法
 */
public class SPs {

    /**
     * A key written with one type and read with another makes SharedPreferences throw
     * ClassCastException.
     */
    private static final String FILE_NAME = "share_data";

    /**
     * A null value is stored as an empty string.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = preferences(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            // Any other type, e.g. a Double 2.5, is stored as its text "2.5".
            editor.putString(key, value == null ? "" : value.toString());
        }
        // apply updates memory at once and writes to disk in the background, reporting no failure.
        editor.apply();
    }

    /**
     * Returns a value of the default's type.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        SharedPreferences sp = preferences(context);
        if (defaultValue instanceof Integer) {
            return sp.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            return sp.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            return sp.getLong(key, (Long) defaultValue);
        }
        // A null default reaches here as null; a default of any other non-String type fails this
        // cast.
        return sp.getString(key, (String) defaultValue);
    }

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
