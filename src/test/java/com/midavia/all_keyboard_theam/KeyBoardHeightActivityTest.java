/*
 * Checks that the height screen's seek bar maps bands of progress to a height and stores it. The
 * stored height is then checked in the keyboard service's key rows and after a reset. Preferences
 * and the static AppSettings fields are cleared first, so the screen opens from defaults.
 */
package com.midavia.all_keyboard_theam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.inputmethodservice.Keyboard;
import android.preference.PreferenceManager;
import android.widget.SeekBar;

import com.midavia.all_keyboard_theam.Activity.KeyBoardHeightActivity;
import com.midavia.all_keyboard_theam.Util.SimpleIME;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.keyboard.ui.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class KeyBoardHeightActivityTest {
    private Context context;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // With theme_no set to 3, the preview background is kbd04, as the assertion below checks.
        prefs.edit().clear().putInt("theme_no", 3).commit();
        AppSettings.keyboardHeight = -1;
        AppSettings.progressDefault = 0;
        AppSettings.langCode = 0;
        AppSettings.layout = 0;
        AppSettings.themeNo = 0;
    }

    @Test
    public void barStepsAndResetStoreTheHeightTheKeyboardUses() {
        KeyBoardHeightActivity activity = Robolectric.buildActivity(KeyBoardHeightActivity.class).setup().get();
        // The base height is a third of the screen height; every step below adds a fixed dp amount
        // to it.
        int base = context.getResources().getDisplayMetrics().heightPixels / 3;
        assertEquals(base, activity.baseHeight);
        assertEquals(R.drawable.kbd04, shadowOf(activity.previewImage.getBackground()).getCreatedFromResId());
        // With cleared preferences the bar opens at 25, and the preview shows the base height.
        assertEquals(25, activity.heightSeekBar.getProgress());
        assertEquals(base, activity.previewImage.getLayoutParams().height);

        SeekBar bar = activity.heightSeekBar;
        SeekBar.OnSeekBarChangeListener listener = shadowOf(bar).getOnSeekBarChangeListener();
        // Both ends of each band are tried: 0 to 20 gives -20 dp, 21 to 40 gives 0, 41 to 60 gives
        // 60, 61 to 80 gives 110 and 81 to 100 gives 160.
        int[] progress = {0, 20, 21, 40, 41, 60, 61, 80, 81, 100};
        int[] dp = {-20, -20, 0, 0, 60, 60, 110, 110, 160, 160};
        for (int i = 0; i < progress.length; i++) {
            bar.setProgress(progress[i]);
            // setProgress alone does not call onStopTrackingTouch, so the listener is called
            // directly.
            listener.onStopTrackingTouch(bar);
            int height = base + AppSettings.dpToPx(context, dp[i]);
            assertEquals("progress " + progress[i], height, prefs.getInt("keyboardHeight", 0));
            assertEquals(progress[i], prefs.getInt("progressDefault", 0));
            assertEquals(height, activity.previewImage.getLayoutParams().height);
        }

        // The keyboard's four rows take the stored height.
        AppSettings.keyboardHeight = -1;
        SimpleIME ime = Robolectric.buildService(SimpleIME.class).create().get();
        ime.setInputView(ime.onCreateInputView());
        ime.showKeyboard(0);
        // The last step stored was progress 100, so the keyboard should take the base height plus
        // 160 dp.
        int stored = base + AppSettings.dpToPx(context, 160);
        assertEquals(stored, ime.keyboard.getHeight());
        int row = stored / 4;
        // row / 11 is integer division before the 1.5; e.g. stored 880 gives row 220, 220 / 11 =
        // 20, 20 / 1.5 = 13.33 cast to 13, so keys are 207 high.
        int keyHeight = row - (int) (row / 11 / 1.5);
        for (Keyboard.Key key : ime.keyboard.getKeys()) {
            assertEquals(keyHeight, key.height);
        }
        Keyboard.Key last = ime.keyboard.getKeys().get(ime.keyboard.getKeys().size() - 1);
        // The fourth row starts three steps of key height plus gap down; with the numbers above, 3
        // * (207 + 20) = 681.
        assertEquals(3 * (keyHeight + row / 11), last.y);

        // Reset: the base height is stored, the bar goes to 40 and opens there again.
        activity.resetButton.performClick();
        assertEquals(base, prefs.getInt("keyboardHeight", 0));
        // 40 is the top of the 0 dp band, so the bar matches the base height.
        assertEquals(40, bar.getProgress());
        assertEquals(base, activity.previewImage.getLayoutParams().height);
        AppSettings.keyboardHeight = -1;
        AppSettings.progressDefault = 0;
        // The statics are cleared and reloaded from preferences, so the new screen must take the
        // reset values from storage.
        AppSettings.load(context);
        KeyBoardHeightActivity again = Robolectric.buildActivity(KeyBoardHeightActivity.class).setup().get();
        assertEquals(40, again.heightSeekBar.getProgress());
        assertEquals(base, again.previewImage.getLayoutParams().height);
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }
}
