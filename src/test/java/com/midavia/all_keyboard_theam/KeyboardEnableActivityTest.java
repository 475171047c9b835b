/*
 * Drives the keyboard-enable screen through its three states under Robolectric. With the app's
 * input method not enabled, the button opens the input-method settings. Once it is enabled, the
 * button shows the system picker instead. Once it is the default input method, the screen starts
 * the main screen and finishes. Each state is set up by changing the shadowed InputMethodManager
 * lists or the secure DEFAULT_INPUT_METHOD setting, followed by a window-focus change.
 * PickerShadow stands in for the real picker call so the test can count how often it happens.
 */
package com.midavia.all_keyboard_theam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.midavia.all_keyboard_theam.Activity.KeyboardEnableActivity;
import com.midavia.all_keyboard_theam.Activity.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowInputMethodManager;
import org.robolectric.shadows.ShadowActivity;

import org.json.JSONObject;

import java.util.Collections;

import support.Fixtures;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = KeyboardEnableActivityTest.PickerShadow.class)
public class KeyboardEnableActivityTest {

    /** Counts the input-method pickers shown. */
    @Implements(InputMethodManager.class)
    public static class PickerShadow extends ShadowInputMethodManager {
        /**
         * Static, so it outlives a single test; the test sets it back to 0 before counting.
         */
        static int shown;

        @Implementation
        protected void showInputMethodPicker() {
            // Only counts the call; no picker is shown.
            shown++;
        }
    }

    @Test
    public void enableThenSwitchThenOpenMain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PickerShadow.shown = 0;
        JSONObject reply = Fixtures.reply("Admob", 1);
        // The Custom placement's ad_showAdStatus is set to 0 before the reply is stored.
        reply.getJSONObject("PLACEMENT").getJSONObject("Custom").put("ad_showAdStatus", 0);
        Fixtures.storeReply(app, reply);
        String ime = "com.midavia.all_keyboard_theam/.Util.SimpleIME";
        // Another package's input method starts as the default, so the screen cannot begin in its
        // final state.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD,
                "com.example.latin/.LatinIME");
        ActivityController<KeyboardEnableActivity> controller = Robolectric.buildActivity(KeyboardEnableActivity.class).setup();
        KeyboardEnableActivity activity = controller.get();
        TextView title = activity.findViewById(R.id.tv_btn_title);

        // With no enabled input-method list set, the focus change leaves the button titled Enable
        // Keyboard.
        controller.windowFocusChanged(true);
        assertEquals("Enable Keyboard", title.getText().toString());
        activity.findViewById(R.id.btn_keyboard).performClick();
        ShadowActivity.IntentForResult settings = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Settings.ACTION_INPUT_METHOD_SETTINGS, settings.intent.getAction());
        // The settings screen is started for a result with request code 99.
        assertEquals(99, settings.requestCode);
        // Cleared so the later assertNull checks only what the second click starts.
        shadowOf(activity).clearNextStartedActivities();

        InputMethodManager imm = (InputMethodManager) app.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The package and class match the ime string, so the app's own input method is in both the
        // full and the enabled lists.
        InputMethodInfo info = new InputMethodInfo(app.getPackageName(),
                "com.midavia.all_keyboard_theam.Util.SimpleIME", "Keyboard", null);
        shadowOf(imm).setInputMethodInfoList(Collections.singletonList(info));
        shadowOf(imm).setEnabledInputMethodInfoList(Collections.singletonList(info));
        controller.windowFocusChanged(true);
        assertEquals("Switch Keyboard", title.getText().toString());
        activity.findViewById(R.id.btn_keyboard).performClick();
        // In the enabled state, the click starts no activity and calls the picker exactly once.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(1, PickerShadow.shown);

        // The ime string uses the package/.Class short form of the same component.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, ime);
        controller.windowFocusChanged(true);
        // Runs work posted to the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
