/*
 * Checks the language-choice screen end to end. On a first visit it seeds three English layouts
 * into AppSettings and the SelectedLanguages preference. Rows then tick and untick languages, and
 * the last ticked one cannot be removed. Finally a freshly built keyboard reads the stored choice
 * back. The screen and SimpleIME share both the static AppSettings fields and the default
 * preferences, so setUp clears both. The holder and row helpers lay the RecyclerView out so that a
 * position's holder exists before it is read.
 */
package com.midavia.all_keyboard_theam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.midavia.all_keyboard_theam.Activity.LanguageActivity;
import com.midavia.all_keyboard_theam.Util.SimpleIME;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;

import app.gallery.LanguageAdapter.LanguageViewHolder;
import app.keyboard.ui.AdViewHolder;
import app.keyboard.ui.AppSettings;
import support.Fixtures;
import support.KeyboardHost;

@RunWith(RobolectricTestRunner.class)
public class LanguageActivityTest {
    private Context context;
    private SharedPreferences prefs;
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Clears every stored preference so each run starts as a first visit.
        prefs.edit().clear().commit();
        // AppSettings holds static state that outlives a test, so each field the screen or
        // keyboard reads is reset here.
        AppSettings.selectedLanguages = new ArrayList<>();
        AppSettings.langCode = 0;
        AppSettings.selectedLanguageIndex = 0;
        AppSettings.layout = 0;
        AppSettings.capsEnabled = false;
        AppSettings.suggestionEnabled = false;
        Fixtures.storeReply(context, Fixtures.reply("Admob", 0));
    }

    /**
     * RecyclerView binds holders only for laid-out children, so this scrolls, then measures and
     * lays out at a fixed 1080 by 1920, then looks the position up; a position still off screen
     * gives null.
     */
    private RecyclerView.ViewHolder holder(int position) {
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position);
    }

    /**
     * Casts without a check, so it must not be used for position 0, which holds the ad.
     */
    private LanguageViewHolder row(int position) {
        return (LanguageViewHolder) holder(position);
    }

    @Test
    public void tickedLanguagesAreStoredAndReachTheKeyboard() throws Exception {
        LanguageActivity activity = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        list = activity.languageList;
        // First visit: the three English layouts are seeded and saved.
        assertEquals(Arrays.asList("English.0", "English(AZERTY).1", "English(QWERTZ).2"), AppSettings.selectedLanguages);
        // Stored as a JSON array of name.index strings, in the same order as the in-memory list.
        assertEquals("[\"English.0\",\"English(AZERTY).1\",\"English(QWERTZ).2\"]", prefs.getString("SelectedLanguages", ""));
        // 47 items with the ad at position 0, so each language row sits one past its index:
        // Russian, index 4, is at position 5, and Greek, index 15, is at position 16.
        assertEquals(47, list.getAdapter().getItemCount());
        assertTrue(holder(0) instanceof AdViewHolder);
        LanguageViewHolder russian = row(5);
        assertEquals("Russian", russian.nameView.getText().toString());
        // Row 5 shows language_img_5.
        assertEquals(R.drawable.language_img_5, shadowOf(russian.flagView.getDrawable()).getCreatedFromResId());
        assertTrue(row(1).checkBox.isChecked());
        assertFalse(russian.checkBox.isChecked());

        // Tick Russian by its row, untick the English layouts by their boxes.
        russian.rowLayout.performClick();
        assertTrue(russian.checkBox.isChecked());
        // SelectLang is the new entry's place in the selected list: Russian is fourth after the
        // three English layouts (3), and later Greek is second after Russian (1).
        assertEquals(4, prefs.getInt("CurrLang", -1));
        assertEquals(3, prefs.getInt("SelectLang", -1));
        // Positions 1 to 3 are the three English layouts; here the check box itself is clicked
        // instead of the row.
        for (int position = 1; position <= 3; position++) {
            LanguageViewHolder english = row(position);
            english.checkBox.performClick();
            assertFalse(english.checkBox.isChecked());
        }
        assertEquals(Arrays.asList("Russian.4"), AppSettings.selectedLanguages);
        // The last ticked language cannot be unticked.
        russian = row(5);
        // Neither the box nor the row may remove the only remaining language.
        russian.checkBox.performClick();
        assertTrue(russian.checkBox.isChecked());
        russian.rowLayout.performClick();
        assertTrue(russian.checkBox.isChecked());
        assertEquals(Arrays.asList("Russian.4"), AppSettings.selectedLanguages);
        // Greek joins: it becomes the current language.
        row(16).rowLayout.performClick();
        assertEquals("[\"Russian.4\",\"Greek.15\"]", prefs.getString("SelectedLanguages", ""));
        assertEquals(15, prefs.getInt("CurrLang", -1));
        assertEquals(1, prefs.getInt("SelectLang", -1));
        // The layout preference is written as 0 along with the new current language.
        assertEquals(0, prefs.getInt("layout", -1));

        // The keyboard reads the stored choice back: Greek letters, and a list of the two languages.
        AppSettings.selectedLanguages = new ArrayList<>();
        AppSettings.langCode = 0;
        KeyboardHost host = new KeyboardHost();
        SimpleIME ime = host.ime;
        EditText editor = host.editor;
        EditorInfo info = host.info;
        // With CurrLang 15 stored, the first key is the Greek final sigma.
        assertEquals("ς", ime.keyboard.getKeys().get(0).label.toString());

        // The language key opens a list built from the two stored entries, in stored order.
        ime.onKey(SimpleIME.KEYCODE_LANGUAGE, new int[]{SimpleIME.KEYCODE_LANGUAGE});
        ListView languages = (ListView) ime.languageLayout;
        assertEquals(2, languages.getAdapter().getCount());
        TextView first = languages.getAdapter().getView(0, null, languages).findViewById(R.id.tvLangForKeypadLangItem);
        assertEquals("Russian", first.getText().toString());
        first.performClick();
        // The switch finishes on the main looper, so it is idled before CurrLang and the keys are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4, prefs.getInt("CurrLang", -1));
        Keyboard.Key key = ime.keyboard.getKeys().get(0);
        assertEquals("й", key.label.toString());
        // Sending the first key's codes commits its Cyrillic letter to the editor.
        ime.onKey(key.codes[0], key.codes);
        assertEquals("й", editor.getText().toString());
    }
}
