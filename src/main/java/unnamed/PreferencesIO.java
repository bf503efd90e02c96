/*
 * Thin wrapper over one SharedPreferences: the getters fall back to defaults and the setters write
 * at once.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Reads and writes one preferences file; a missing string reads as "".
 */
public final class PreferencesIO {

    private SharedPreferences preferences;

    public PreferencesIO(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public boolean getBoolean(String key) {
        // A missing boolean reads as false, so false and never stored look the same.
        return preferences.getBoolean(key, false);
    }

    public void putString(String key, String value) {
        // commit() writes before it returns, so each put blocks the calling thread. Each call
        // opens its own editor, one key per write.
        preferences.edit().putString(key, value).commit();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).commit();
    }
}
