/*
 * Wraps one private SharedPreferences file opened by name. Getters return the given default when a
 * key is absent, and each put stores its single value through its own apply.
 */
package com.talrero.bestbeaty.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes the values of one SharedPreferences file.
 */
public class SpUtils {
    private final SharedPreferences sp;

    public SpUtils(Context context, String name) {
        sp = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public int getInt(String key, int defValue) {
        return sp.getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        // apply updates memory at once and writes to disk in the background, so a get right
        // afterwards already sees the new value.
        sp.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
