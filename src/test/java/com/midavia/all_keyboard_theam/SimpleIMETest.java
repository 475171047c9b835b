/*
 * Drives SimpleIME through KeyboardHost, which supplies the service, an editor and its EditorInfo.
 * The tests cover typing, shift and caps lock, auto capitals, layout and language switches,
 * suggestions, shake-to-commit, the emoji panel and the settings panel. Keys are fed by calling
 * onKey directly, and the type helper idles the main looper after each batch. setUp resets the
 * static AppSettings fields and clears preferences, and a test that needs a setting writes it
 * before calling startKeyboard.
 */
package com.midavia.all_keyboard_theam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.hardware.Sensor;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;

import com.midavia.all_keyboard_theam.Activity.ThemeStoreActivity;
import com.midavia.all_keyboard_theam.Util.SimpleIME;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.keyboard.ui.AppSettings;
import app.keyboard.ui.EmojiData;
import app.keyboard.ui.ShakeDetector;
import support.KeyboardHost;

@RunWith(RobolectricTestRunner.class)
public class SimpleIMETest {
    private SimpleIME ime;
    private EditText editor;

    @Before
    public void setUp() {
        // The statics survive between tests, so suggestions and auto capitals are turned off and
        // layout and language are reset to 0.
        AppSettings.suggestionEnabled = false;
        AppSettings.capsEnabled = false;
        AppSettings.langCode = 0;
        AppSettings.layout = 0;
        Context context = RuntimeEnvironment.getApplication();
        PreferenceManager.getDefaultSharedPreferences(context).edit().clear().commit();
    }

    private void startKeyboard() {
        KeyboardHost host = new KeyboardHost();
        ime = host.ime;
        editor = host.editor;
    }

    /**
     * Each code is passed with itself as the only entry of the codes array.
     */
    private void type(int... codes) {
        for (int code : codes) {
            ime.onKey(code, new int[]{code});
        }
        // One idle after the whole batch, not one per key.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void keysTypeIntoTheEditor() {
        startKeyboard();
        // Trace: h and i type as is, shift then a gives A, b is typed then deleted, space follows,
        // and done commits a newline, giving "hiA \n".
        type('h', 'i', Keyboard.KEYCODE_SHIFT, 'a', 'b', Keyboard.KEYCODE_DELETE, ' ', Keyboard.KEYCODE_DONE);
        assertEquals("hiA \n", editor.getText().toString());
    }

    @Test
    public void shiftKeyPicturesFollowShiftAndCapsLock() {
        startKeyboard();
        Keyboard.Key shiftKey = SimpleIME.keyboardView.getKeyboard().getKeys()
                .get(SimpleIME.keyboardView.getKeyboard().getShiftKeyIndex());
        // One shift press changes the shift key's code to KEYCODE_SHIFTED, and sending that code
        // turns caps lock on.
        type(Keyboard.KEYCODE_SHIFT);
        assertEquals(SimpleIME.KEYCODE_SHIFTED, shiftKey.codes[0]);
        type(SimpleIME.KEYCODE_SHIFTED);
        assertTrue(SimpleIME.isCapsLockOn);
        // Caps lock upper-cases a and b; the next shift press turns it off, so c stays lower case
        // and the key's code returns to KEYCODE_SHIFT.
        type('a', 'b', Keyboard.KEYCODE_SHIFT, 'c');
        assertEquals("ABc", editor.getText().toString());
        assertEquals(Keyboard.KEYCODE_SHIFT, shiftKey.codes[0]);
    }

    @Test
    public void autoCapitalShiftsAtSentenceStartWhenEnabled() {
        // The preference is written before the keyboard is built.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("capsEnable", true).commit();
        startKeyboard();
        // h is capitalised at the start of input and y after the period and space; i stays lower
        // case.
        type('h', 'i', '.', ' ', 'y');
        assertEquals("Hi. Y", editor.getText().toString());
    }

    @Test
    public void symbolKeysSwitchLayoutsAndPages() {
        startKeyboard();
        // Layout cycle: switch goes from 0 to 1, shift on layout 1 goes to 2, and switch from 2
        // goes back to 0.
        type(SimpleIME.KEYCODE_SWITCH_LAYOUT);
        assertEquals(1, AppSettings.layout);
        type(Keyboard.KEYCODE_SHIFT);
        assertEquals(2, AppSettings.layout);
        type(SimpleIME.KEYCODE_SWITCH_LAYOUT);
        assertEquals(0, AppSettings.layout);
    }

    @Test
    public void languageListSwitchesToThePickedLanguagesLetters() {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putString("SelectedLanguages", "[\"English.0\",\"Russian.4\"]").commit();
        startKeyboard();
        type(SimpleIME.KEYCODE_LANGUAGE);
        ListView list = (ListView) ime.languageLayout;
        assertEquals(View.VISIBLE, list.getVisibility());
        // Row 1 is Russian.4, the second stored entry.
        View row = list.getAdapter().getView(1, null, list);
        row.findViewById(R.id.tvLangForKeypadLangItem).performClick();

        // The pick sets langCode, stores CurrLang 4 and hides the list.
        assertEquals(4, AppSettings.langCode);
        assertEquals(4, PreferenceManager.getDefaultSharedPreferences(ime).getInt("CurrLang", -1));
        assertEquals(View.GONE, list.getVisibility());
        // Passes if any key with a positive first code lies in the Cyrillic block; non-positive
        // codes are skipped.
        boolean cyrillic = false;
        for (Keyboard.Key key : SimpleIME.keyboardView.getKeyboard().getKeys()) {
            cyrillic |= key.codes[0] > 0 && Character.UnicodeBlock.of(key.codes[0]) == Character.UnicodeBlock.CYRILLIC;
        }
        assertTrue(cyrillic);
    }

    /** Types a word with suggestions on and waits for the filter to show its first match. */
    private GridView typeWithSuggestions(String expectedFirst, int... codes) throws InterruptedException {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("suggestionEnable", true).commit();
        startKeyboard();
        type(codes);
        GridView grid = (GridView) ime.suggestionList;
        // The sleeps give other threads time to finish filtering: up to 100 tries 20 ms apart,
        // about two seconds, with an idle each time so posted results reach the adapter.
        for (int i = 0; i < 100 && !expectedFirst.equals(firstSuggestion(grid)); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here if the expected match never appeared in time.
        assertEquals(expectedFirst, firstSuggestion(grid));
        return grid;
    }

    @Test
    public void pickingASuggestionReplacesTheTypedWord() throws InterruptedException {
        GridView grid = typeWithSuggestions("hello", 'h', 'e', 'l', 'l');
        // Picking the first match replaces hell with hello plus a space, and the suggestion bar is
        // hidden.
        grid.getAdapter().getView(0, null, grid).findViewById(R.id.textView1).performClick();
        assertEquals("hello ", editor.getText().toString());
        assertEquals(View.GONE, SimpleIME.suggestionLayout.getVisibility());
    }

    @Test
    public void aStrongShakeCommitsTheCorrectedWordAndAWeakOrEarlyOneDoesNot() throws InterruptedException {
        // help is typed and help is the first match, so a commit shows only as the added space.
        typeWithSuggestions("help", 'h', 'e', 'l', 'p');
        Sensor sensor = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // Timestamps are nanoseconds: a strong change 50 ms after the last sample is too early.
        shake(sensor, 1_000_000_000L, 0f);
        // A change from 0 to 30 comes only 50 ms after the last sample, so nothing is committed.
        shake(sensor, 1_050_000_000L, 30f);
        // This sample comes 950 ms later, but the change from 30 is only 10, so nothing is
        // committed.
        shake(sensor, 2_000_000_000L, 20f);
        assertEquals("help", editor.getText().toString());
        // A second later, a change of 30 from 20 commits the word with a space.
        shake(sensor, 3_000_000_000L, 50f);
        assertEquals("help ", editor.getText().toString());
    }

    private static void shake(Sensor sensor, long timestamp, float x) {
        // Feeds the detector's static listener directly, with x set and y and z at zero.
        ShakeDetector.listener.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(sensor)
                .setTimestamp(timestamp).setValues(new float[]{x, 0f, 0f}).build());
    }

    private static String firstSuggestion(GridView grid) {
        // Returns null on an empty adapter, so the polling loop keeps waiting instead of throwing.
        return grid.getAdapter().getCount() == 0 ? null : (String) grid.getAdapter().getItem(0);
    }

    @Test
    public void emojiPanelCommitsTheTouchedEmoji() {
        startKeyboard();
        type(SimpleIME.KEYCODE_EMOJI);
        GridView grid = ime.emojiPanel.findViewById(R.id.emoji_grid);
        // getView with no recycled view builds the cell for index 2 of the first emoji page.
        View cell = grid.getAdapter().getView(2, null, grid);
        long now = SystemClock.uptimeMillis();
        // Only an ACTION_UP at 1,1 is sent, and that alone commits the emoji.
        cell.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(EmojiData.firstPage[2], editor.getText().toString());
    }

    @Test
    public void settingsButtonTogglesThePanelWhoseRowsOpenTheAppScreens() {
        startKeyboard();
        View settingsButton = ime.containerLayout.findViewById(R.id.iv_settings);
        // The button toggles: the first click shows the panel and makes the keys INVISIBLE, and
        // the second sets the panel GONE.
        settingsButton.performClick();
        assertEquals(View.VISIBLE, ime.panelView.getVisibility());
        assertEquals(View.INVISIBLE, SimpleIME.keyboardView.getVisibility());
        settingsButton.performClick();
        assertEquals(View.GONE, ime.panelView.getVisibility());

        settingsButton.performClick();
        // The themes row starts ThemeStoreActivity through the application and makes the keyboard
        // view visible again.
        ime.panelView.findViewById(R.id.panel_themes).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ThemeStoreActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(View.VISIBLE, SimpleIME.keyboardView.getVisibility());
    }
}
