/*
 * Reads and writes typed values in one private SharedPreferences file, prefixing each key with a
 * type letter before the lookup. The singleton holds no state: every call fetches the preferences
 * anew through prefs().
 */
package prefs;

import android.content.Context;
import android.content.SharedPreferences;

import app.AppContext;

/**
 * The app's key/value store on SharedPreferences, looked up from AppContext on each call, so it
 * also works from static initialisers once AppContext is set.
 * Each type keeps its own key space, so a key read as one type never meets a value of another.
 */
public class PreferenceStore {

    /**
     * Created eagerly when the class loads; it needs no context until a getter or setter runs.
     */
    private static final PreferenceStore instance = new PreferenceStore();

    private PreferenceStore() {
    }

    public static PreferenceStore get() {
        return instance;
    }

    private static SharedPreferences prefs() {
        Context context = AppContext.getContext();
        // The file name is the package name followed by "_preferences", and private mode keeps the
        // file to this app.
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /**
     * getPrefs, getInstance and getDefault all return the same instance as get().
     */
    public static PreferenceStore getPrefs() {
        return get();
    }

    public static PreferenceStore getInstance() {
        return get();
    }

    public static PreferenceStore getDefault() {
        return get();
    }

    public String getString(String key, String defValue) {
        // Example: getString("token", null) reads the stored key "s_token", while putInt("token",
        // 1) writes "i_token", a separate entry.
        return prefs().getString("s_" + key, defValue);
    }

    public void putString(String key, String value) {
        // apply() writes to disk in the background, but the new value is visible to the next read
        // at once.
        prefs().edit().putString("s_" + key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return prefs().getInt("i_" + key, defValue);
    }

    public void putInt(String key, int value) {
        prefs().edit().putInt("i_" + key, value).apply();
    }

    public long getLong(String key, long defValue) {
        return prefs().getLong("l_" + key, defValue);
    }

    public void putLong(String key, long value) {
        prefs().edit().putLong("l_" + key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean("b_" + key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean("b_" + key, value).apply();
    }
}
