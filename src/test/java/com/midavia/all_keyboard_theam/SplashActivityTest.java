package com.midavia.all_keyboard_theam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.midavia.all_keyboard_theam.Activity.PermissionActivity;
import com.midavia.all_keyboard_theam.Activity.SplashActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ads.AdManager;
import support.Fixtures;
import support.ShadowRequestQueue;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRequestQueue.class, instrumentedPackages = "com.android.volley")
public class SplashActivityTest {

    @Before
    public void setUp() {
        ShadowRequestQueue.requests.clear();
        AdManager.instance = null;
    }

    @Test
    public void settingsReplyIsStoredAndTheNextScreenOpens() throws Exception {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity activity = controller.get();
        assertEquals(1, ShadowRequestQueue.requests.size());

        ShadowRequestQueue.reply(Fixtures.reply("Admob", 1));
        shadowOf(Looper.getMainLooper()).idle();
        // Custom is on: the splash's app-open step shows the app's own dialog first.
        Fixtures.continueAppOpenDialog();

        assertTrue(AdManager.prefs.getString("response", "").contains("APP_SETTINGS"));
        assertEquals("b1", AdManager.banner1Id);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
