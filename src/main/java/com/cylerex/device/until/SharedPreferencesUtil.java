/*
 * Thin wrappers over one private SharedPreferences file, looked up by its fixed name on each call.
 * Writes go through apply, so the change is in memory at once and is saved to disk later.
 * getString returns an empty string for a missing key.
 */
package com.cylerex.device.until;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的设置和缓存
 */
public class SharedPreferencesUtil {
    private static final String NAME = "cylerex";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    /**
     * Removes this one key only; clearPreferences wipes the whole file.
     */
    public static void clearKeyPreferences(Context context, String key) {
        sp(context).edit().remove(key).apply();
    }

    public static void clearPreferences(Context context) {
        sp(context).edit().clear().apply();
    }
}
