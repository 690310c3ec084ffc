/*
 * Gives static access to one private SharedPreferences file named shared_data, opened from the SDK
 * application's context when the class is first used, so JZSDK must already hold an Application by
 * then. The typed getters read directly. get and put choose the typed call from the runtime class
 * of the default or the value.
 */
package com.ixnofen.sdk.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnofen.sdk.JZSDK;

public class SPUtil {

    private static SharedPreferences spf;
    private static final String SP_NAME = "shared_data";

    static {
        spf = JZSDK.getInstance().getApplication().getApplicationContext()
               .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    private SPUtil() {
    }

    public static void clearSpf() {
        spf.edit().clear().commit();
    }

    /**
     * A null default, or any type other than the five handled, returns null. get("n", 0) boxes to
     * Integer and calls getInt, which throws ClassCastException if n was stored as a long.
     */
    public static Object get(String key, Object defaultObj) {
        if (defaultObj instanceof String) {
            return spf.getString(key, (String) defaultObj);
        } else if (defaultObj instanceof Long) {
            return spf.getLong(key, (Long) defaultObj);
        } else if (defaultObj instanceof Integer) {
            return spf.getInt(key, (Integer) defaultObj);
        } else if (defaultObj instanceof Boolean) {
            return spf.getBoolean(key, (Boolean) defaultObj);
        } else if (defaultObj instanceof Float) {
            return spf.getFloat(key, (Float) defaultObj);
        }

        return null;
    }

    public static boolean getBoolean(String key, boolean defVal) {
        return spf.getBoolean(key, defVal);
    }

    public static float getFloat(String key, float defVal) {
        return spf.getFloat(key, defVal);
    }

    public static int getInt(String key, int defVal) {
        return spf.getInt(key, defVal);
    }

    public static long getLong(String key, long defVal) {
        return spf.getLong(key, defVal);
    }

    public static String getString(String key, String defVal) {
        return spf.getString(key, defVal);
    }

    /**
     * A null value or an unsupported type writes nothing. apply() saves asynchronously, unlike the
     * commit() in clearSpf and remove, which blocks until the write is done.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = spf.edit();

        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        }

        editor.apply();
    }

    public static void remove(String key) {
        spf.edit().remove(key).commit();
    }
}
