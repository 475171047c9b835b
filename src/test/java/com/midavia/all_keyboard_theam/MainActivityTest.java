/*
 * Checks that each item on the main screen starts its own activity, and that back opens the exit
 * dialog. In that dialog, No keeps the screen and Yes finishes it. The reply stored in setUp and
 * the reset of the interstitial request counter let every click reach its navigation without an
 * ad. The start only appears after the main looper runs, so each click is followed by an idle.
 */
package com.midavia.all_keyboard_theam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.midavia.all_keyboard_theam.Activity.FancyFontActivity;
import com.midavia.all_keyboard_theam.Activity.LanguageActivity;
import com.midavia.all_keyboard_theam.Activity.MainActivity;
import com.midavia.all_keyboard_theam.Activity.RingtoneMainActivity;
import com.midavia.all_keyboard_theam.Activity.SettingsActivity;
import com.midavia.all_keyboard_theam.Activity.ThemeStoreActivity;
import com.midavia.all_keyboard_theam.Activity.WallpaperMainActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import ads.AdManager;
import app.dialogs.ExitDialog;
import support.Fixtures;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void setUp() throws Exception {
        // Admob only and Custom off: every interstitial step fails over to its close callback.
        JSONObject reply = Fixtures.reply("Admob", 1);
        reply.getJSONObject("PLACEMENT").getJSONObject("Custom").put("ad_showAdStatus", 0);
        Fixtures.storeReply(RuntimeEnvironment.getApplication(), reply);
        // Static counter shared by every test, reset to -1 before each one.
        AdManager.interstitialRequestCount = -1;
    }

    @Test
    public void itemsOpenTheirScreensAndYesLeavesTheApp() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pairs each clickable view with the class its click must start; the loop checks them in
        // this order.
        Object[][] items = {{activity.themesItem, ThemeStoreActivity.class}, {activity.ringtoneItem, RingtoneMainActivity.class},
                {activity.wallpaperItem, WallpaperMainActivity.class}, {activity.languageItem, LanguageActivity.class},
                {activity.fancyFontItem, FancyFontActivity.class}, {activity.settingsItem, SettingsActivity.class}};
        for (Object[] item : items) {
            ((android.view.View) item[0]).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // getNextStartedActivity consumes the intent, so each pass sees only the start its own
            // click made.
            assertEquals(((Class<?>) item[1]).getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }

        // Back does not finish directly; it shows an ExitDialog.
        activity.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof ExitDialog && exit.isShowing());
        // No dismisses the dialog and leaves the activity running.
        exit.findViewById(R.id.de_tv_no).performClick();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        exit = ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.de_tv_yes).performClick();
        // Yes finishes the activity once the looper has run.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertTrue(activity.isFinishing());
    }
}
