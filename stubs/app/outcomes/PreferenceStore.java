// Stand-in for a library internal (compile-only): preference store.
package app.outcomes;

public class PreferenceStore {
    public static String PREFS_NAME;

    public static boolean getBool(String prefsName, String key, boolean defaultValue) {
        return defaultValue;
    }
}
