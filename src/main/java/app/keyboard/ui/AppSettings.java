/*
 * Keeps process-wide settings and typing state in public static fields that several classes read
 * and write without locking. load overwrites the fields from the default SharedPreferences, using
 * each field's current value as its default. KeyboardApp calls load at start, and SimpleIME calls
 * it on creation and on every new input view. save writes only the language list. applyTheme
 * changes the theme in memory and repaints a running keyboard.
 */
package app.keyboard.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;

import com.midavia.all_keyboard_theam.Util.SimpleIME;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * The keyboard's settings and shared typing state, in static fields. load() reads them from the
 * default preferences under the keys the screens write; the screens set the fields directly.
 */
public class AppSettings {
    /** Keyboard height in px; -1 means no height has been chosen yet. */
    public static int keyboardHeight = -1;
    public static int progressDefault;
    /**
     * Set by SimpleIME.onCreate from the display metrics; threshold is derived from screenHeight.
     */
    public static int screenHeight;
    public static int screenWidth;

    /** Selected languages as "Name.index", for example "English.0". */
    public static ArrayList<String> selectedLanguages = new ArrayList<>();
    /** The language index (the number after the last '.'). */
    public static int langCode;
    /** The row of the current language in selectedLanguages. */
    public static int selectedLanguageIndex;
    public static String selectedLanguageName;
    /** 0 letters, 1 symbols, 2 more symbols. */
    public static int layout;

    public static boolean capsEnabled;
    public static boolean suggestionEnabled;
    public static boolean previewEnabled;
    public static boolean vibrationEnabled;
    public static boolean soundEnabled;
    public static boolean hasVibrator;

    public static int themeNo;
    public static boolean themeLocked;
    public static int selectedPosition;
    public static int fontStyle;

    /** Label colours of the 16 themes, indexed by themeNo. */
    public static String[] keyColorPrimary = {
            "#FFFFFF", "#000000", "#FFFFFF", "#000000", "#FFFFFF", "#000000", "#FFFFFF", "#000000",
            "#FFFFFF", "#000000", "#FFFFFF", "#000000", "#FFFF00", "#D50000", "#00E676", "#1A237E"};
    /**
     * clone makes a separate array, so writing an entry of keyColorPrimary leaves the fallback
     * holding the original colour; the Strings are shared but immutable.
     */
    public static String[] keyColorFallback = keyColorPrimary.clone();
    /** Key-preview text colours; themes 0-10 share a light preview, 11-15 have their own. */
    public static String[] previewColorPrimary = {
            "#000000", "#000000", "#000000", "#000000", "#000000", "#000000", "#000000", "#000000",
            "#000000", "#000000", "#000000", "#000000", "#FFFF00", "#D50000", "#00E676", "#1A237E"};
    /**
     * A separate copy, as with keyColorFallback.
     */
    public static String[] previewColorFallback = previewColorPrimary.clone();

    /** The word being typed, as the suggestion filter last saw it. */
    public static String currentWord = "";
    /** Anchor of the key-preview popup. */
    public static View rootView;
    /**
     * Screen y of rootView's top; stays -1 until SimpleIME.onWindowShown measures it.
     */
    public static int windowPos = -1;
    /**
     * Half of screenHeight, set in onWindowShown; for example 1200 on a 2400 px screen.
     */
    public static int threshold;

    /**
     * Rounds to the nearest pixel: at density 2.75, 100 dp gives 275 px and 1 dp gives round(2.75)
     * = 3.
     */
    public static int dpToPx(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Reads every stored setting into the fields. */
    public static void load(Context context) {
        // Each getter falls back to the field's current value, so a key never written leaves its
        // field unchanged; on a fresh install keyboardHeight stays -1.
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        keyboardHeight = prefs.getInt("keyboardHeight", keyboardHeight);
        progressDefault = prefs.getInt("progressDefault", progressDefault);
        // The keys keep their stored spellings (capsEnable, prevEnable, vibEnable), not the field
        // names; renaming one would strand values already saved under it.
        capsEnabled = prefs.getBoolean("capsEnable", capsEnabled);
        suggestionEnabled = prefs.getBoolean("suggestionEnable", suggestionEnabled);
        previewEnabled = prefs.getBoolean("prevEnable", previewEnabled);
        soundEnabled = prefs.getBoolean("soundEnable", soundEnabled);
        vibrationEnabled = prefs.getBoolean("vibEnable", vibrationEnabled);
        themeNo = prefs.getInt("theme_no", themeNo);
        // CurrLang indexes SimpleIME.LANGUAGE_KEYBOARDS, which has 46 entries, so a stored value
        // outside 0 to 45 makes createKeyboard throw for the letters layout.
        langCode = prefs.getInt("CurrLang", langCode);
        selectedLanguageIndex = prefs.getInt("SelectLang", selectedLanguageIndex);
        layout = prefs.getInt("layout", layout);
        // save stores this as a JSON array string; when it is absent the in-memory list is kept.
        String stored = prefs.getString("SelectedLanguages", null);
        if (stored != null) {
            try {
                JSONArray array = new JSONArray(stored);
                // The old list is replaced only after the text has parsed as an array; text that
                // is not a JSON array throws in the constructor and leaves the previous list in
                // place.
                selectedLanguages = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    selectedLanguages.add(array.getString(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /** Stores the selected languages. */
    public static void save(Context context) {
        // Writes only selectedLanguages, for example ["English.0","French.4"]; apply updates
        // memory at once and writes to disk in the background.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("SelectedLanguages", new JSONArray(selectedLanguages).toString())
                .apply();
    }

    /** Makes theme themeNo current and repaints a running keyboard with it. */
    public static void applyTheme(Context context, int themeNo) {
        // Nothing is written to preferences, so if theme_no holds a different stored value, the
        // next load brings that value back.
        AppSettings.themeNo = themeNo;
        // keyboardView is static and null until SimpleIME builds its input view; in that case only
        // the field changes.
        if (SimpleIME.keyboardView != null) {
            SimpleIME.keyboardView.initPaint();
            SimpleIME.keyboardView.invalidateAllKeys();
        }
    }
}
