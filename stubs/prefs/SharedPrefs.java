// Stand-in for a library internal (compile-only): shared preferences helper.
package prefs;

public class SharedPrefs {
    public static String prefsName;

    public static String getString(String prefsName, String key, String defaultValue) {
        return defaultValue;
    }
}
