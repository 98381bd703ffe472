package com.android.hanvonhealthproject.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * One SharedPreferences file; a value is read by the type of its default.
 */
public class Prefs {

    private static SharedPreferences sPreferences;

    public static void init(Context context, String name) {
        sPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T def) {
        if (def instanceof Boolean) {
            return (T) Boolean.valueOf(sPreferences.getBoolean(key, (Boolean) def));
        } else if (def instanceof Integer) {
            return (T) Integer.valueOf(sPreferences.getInt(key, (Integer) def));
        } else if (def instanceof Long) {
            return (T) Long.valueOf(sPreferences.getLong(key, (Long) def));
        } else if (def instanceof Float) {
            return (T) Float.valueOf(sPreferences.getFloat(key, (Float) def));
        }
        return (T) sPreferences.getString(key, (String) def);
    }

    public static String getString(String key) {
        return sPreferences.getString(key, null);
    }

    public static void set(String key, Object value) {
        SharedPreferences.Editor editor = sPreferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static void remove(String key) {
        sPreferences.edit().remove(key).apply();
    }
}
