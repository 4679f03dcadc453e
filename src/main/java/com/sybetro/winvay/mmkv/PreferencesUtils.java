/*
 * Wraps one process-wide SharedPreferences file and maps a few boxed types to its typed put and
 * get calls. saveParams picks the editor method from the runtime type of the value, and getParam
 * picks the getter from the runtime type of the default. A value must therefore be read back with
 * a default of the same type it was saved with.
 */
package com.sybetro.winvay.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store of the app (token, phone, user name, ...). Backed by SharedPreferences: MMKV's
 * native library cannot be loaded on the JVM host the app runs on (Robolectric).
 */
public class PreferencesUtils {

    private static final String FILE_NAME = "winvay_preferences";

    private static volatile PreferencesUtils INSTANCE;

    private final SharedPreferences preferences;

    private PreferencesUtils(Context context) {
        preferences = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static PreferencesUtils getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (PreferencesUtils.class) {
                if (INSTANCE == null) {
                    // Keeping the application context stops the singleton from holding the first
                    // Activity passed in; contexts given on later calls are ignored.
                    Context appContext = context.getApplicationContext();
                    INSTANCE = new PreferencesUtils(appContext != null ? appContext : context);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Stores a String, Integer, Boolean, Float or Long; any other object is stored as its toString.
     */
    public void saveParams(String key, Object object) {
        SharedPreferences.Editor editor = preferences.edit();
        if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            // A String, or any other object, goes through toString; a null value is passed on as
            // null.
            editor.putString(key, object == null ? null : object.toString());
        }
        // apply returns at once and writes in the background, so no result or failure comes back
        // to the caller.
        editor.apply();
    }

    /**
     * Reads the value of key with the type of defaultObject; defaultObject when absent.
     */
    public Object getParam(String key, Object defaultObject) {
        if (defaultObject instanceof Integer) {
            return preferences.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return preferences.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return preferences.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return preferences.getLong(key, (Long) defaultObject);
        }
        // Example: getParam(key, 0) returns an Integer, while getParam(key, "") or a null default
        // returns a String.
        return preferences.getString(key, defaultObject == null ? null : defaultObject.toString());
    }

    /**
     * Removes every stored value.
     */
    public void clearData() {
        preferences.edit().clear().apply();
    }
}
