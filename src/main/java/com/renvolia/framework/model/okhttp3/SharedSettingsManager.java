package com.renvolia.framework.model.okhttp3;

import android.content.Context;
import android.content.SharedPreferences;

import com.renvolia.framework.controller.MainApplication;

/**
 * Settings kept across starts, in the app's shared preferences. Values given to set are written
 * by save.
 */
public class SharedSettingsManager {

    private final SharedPreferences preferences;
    private SharedPreferences.Editor editor;

    public SharedSettingsManager(Context context) {
        preferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /** The running application's settings. */
    public static SharedSettingsManager getInstance() {
        return MainApplication.getInstance().settings;
    }

    /** The stored value, or null when none is stored. */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public synchronized void set(String key, String value) {
        if (editor == null) editor = preferences.edit();
        editor.putString(key, value);
    }

    public synchronized void save() {
        if (editor != null) {
            editor.commit();
            editor = null;
        }
    }

    /** Credentials for the app's own servers; null until stored. */
    public String getConfigUsername() {
        return getString("configUsername");
    }

    public String getConfigPassword() {
        return getString("configPassword");
    }
}
