/*
 * Checks that the settings screen's five switches write their boolean preferences and the matching
 * static AppSettings fields. It then checks that AppSettings.load restores those fields and that a
 * keyboard built afterwards honours vibration and key preview. The screen and SimpleIME share
 * state through both the default preferences and the statics. clearSettings resets only the
 * statics, so a test can tell what comes back from storage. fields reads the statics in the same
 * order as the keys, rows and boxes arrays.
 */
package com.midavia.all_keyboard_theam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;

import com.midavia.all_keyboard_theam.Activity.KeyBoardHeightActivity;
import com.midavia.all_keyboard_theam.Activity.SettingsActivity;
import com.midavia.all_keyboard_theam.Util.SimpleIME;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.keyboard.ui.AppSettings;
import support.Fixtures;
import support.KeyboardHost;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // Clears all preferences so every switch starts unticked.
        prefs.edit().clear().commit();
        clearSettings();
        AppSettings.langCode = 0;
        AppSettings.layout = 0;
        AppSettings.themeNo = 0;
        Fixtures.storeReply(context, Fixtures.reply("Admob", 0));
    }

    /**
     * Resets only the in-memory fields; the stored preferences stay, as after a restart.
     */
    private static void clearSettings() {
        AppSettings.capsEnabled = false;
        AppSettings.previewEnabled = false;
        AppSettings.vibrationEnabled = false;
        AppSettings.soundEnabled = false;
        AppSettings.suggestionEnabled = false;
    }

    /**
     * Returns a fresh snapshot on each call, so it is read again after every click.
     */
    private static boolean[] fields() {
        return new boolean[]{AppSettings.capsEnabled, AppSettings.previewEnabled, AppSettings.vibrationEnabled,
                AppSettings.soundEnabled, AppSettings.suggestionEnabled};
    }

    @Test
    public void switchesPersistReachAppSettingsAndReopenStored() {
        // keys, rows, boxes and fields() share one index: 0 caps, 1 preview, 2 vibration, 3 sound,
        // 4 suggestion.
        String[] keys = {"capsEnable", "prevEnable", "vibEnable", "soundEnable", "suggestionEnable"};
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        View[] rows = {activity.autoCapitalLayout, activity.popupLayout, activity.vibrateLayout,
                activity.soundLayout, activity.suggestionLayout};
        CheckBox[] boxes = {activity.autoCapitalCheck, activity.popupCheck, activity.vibrateCheck,
                activity.soundCheck, activity.suggestionCheck};
        for (int i = 0; i < rows.length; i++) {
            assertFalse(boxes[i].isChecked());
            rows[i].performClick();
            // The key name is the assertion message, so a failure names the switch.
            assertTrue(keys[i], boxes[i].isChecked());
            assertTrue(keys[i], prefs.getBoolean(keys[i], false));
            assertTrue(keys[i], fields()[i]);
        }
        // A second click on the sound row turns it off in both stores.
        activity.soundLayout.performClick();
        assertFalse(prefs.getBoolean("soundEnable", true));
        assertFalse(AppSettings.soundEnabled);

        // The key-height row opens its screen once the interstitial step closes; back closes.
        activity.keyHeightLayout.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(KeyBoardHeightActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        activity.findViewById(R.id.back).performClick();
        // The back view finishes the screen.
        assertTrue(activity.isFinishing());

        // A new process loads the stored settings; the screen opens showing them.
        clearSettings();
        // load fills the statics from preferences: four true, and sound false after its second
        // click.
        AppSettings.load(context);
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertTrue(again.autoCapitalCheck.isChecked());
        assertTrue(again.popupCheck.isChecked());
        assertTrue(again.vibrateCheck.isChecked());
        assertFalse(again.soundCheck.isChecked());
        assertTrue(again.suggestionCheck.isChecked());
    }

    @Test
    public void keyboardHonoursVibrationAndKeyPreview() {
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        activity.vibrateLayout.performClick();
        activity.popupLayout.performClick();
        // Vibration and preview are now stored on, but the statics are cleared, so the keyboard
        // must read them from preferences.
        clearSettings();

        KeyboardHost host = new KeyboardHost();
        SimpleIME ime = host.ime;
        EditText editor = host.editor;
        EditorInfo info = host.info;
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

        // Pressing shows the preview popup, and releasing sets keyboardView.popup to null.
        ime.onPress('q');
        assertTrue(SimpleIME.keyboardView.popup.isShowing());
        ime.onKey('q', new int[]{'q'});
        ime.onRelease('q');
        assertNull(SimpleIME.keyboardView.popup);
        // The key press vibrates for 40 milliseconds.
        assertTrue(shadowOf(vibrator).isVibrating());
        assertEquals(40, shadowOf(vibrator).getMilliseconds());

        // Both off: no preview and no vibration.
        activity.vibrateLayout.performClick();
        activity.popupLayout.performClick();
        // Idling for a second lets the 40 ms vibration end, so the next check sees only new calls.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        assertFalse(shadowOf(vibrator).isVibrating());
        // The input view is restarted after the switches change and before the next press.
        ime.onStartInputView(info, true);
        ime.onPress('w');
        assertNull(SimpleIME.keyboardView.popup);
        ime.onKey('w', new int[]{'w'});
        assertFalse(shadowOf(vibrator).isVibrating());
        // Both letters are still committed; only the preview and vibration stop.
        assertEquals("qw", editor.getText().toString());
    }
}
