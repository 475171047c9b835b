/*
 * Drives SplashActivity under Robolectric. Its single settings request goes to a shadowed Volley
 * queue, and each test answers or fails that request. It then checks what the splash stored in
 * AdManager and shared preferences, and which activity it started next. setUp puts AdManager,
 * AppOpenManager and ADS_SplashActivity statics back to fixed values so earlier launches cannot
 * leak into a test. After a reply the main looper is idled so the posted callbacks run. later()
 * moves the paused looper clock forward in 1000 ms steps so the splash's network poll can be
 * watched tick by tick.
 */
package com.midavia.all_keyboard_theam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.android.volley.NetworkError;
import com.android.volley.TimeoutError;
import com.midavia.all_keyboard_theam.Activity.KeyboardEnableActivity;
import com.midavia.all_keyboard_theam.Activity.PermissionActivity;
import com.midavia.all_keyboard_theam.Activity.SplashActivity;
import com.midavia.all_keyboard_theam.Util.AppOpenManager;
import com.pesonal.adsdk.ADS_SplashActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;

import ads.AdManager;
import support.Fixtures;
import support.ShadowRequestQueue;

/**
 * instrumentedPackages lets Robolectric apply ShadowRequestQueue to com.android.volley classes,
 * which it does not instrument by default.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRequestQueue.class, instrumentedPackages = "com.android.volley")
public class SplashActivityTest {
    private ConnectivityManager connectivity;
    /**
     * Holds the network info present at setup so tests that go offline with
     * setActiveNetworkInfo(null) can go back online.
     */
    private NetworkInfo online;

    @Before
    public void setUp() {
        // Cleared first so the size check of 1 after launch counts only this test's request.
        ShadowRequestQueue.requests.clear();
        AdManager.instance = null;
        AdManager.adShowStatus = 1;
        AdManager.admobShowAdStatus = 0;
        AdManager.mopubShowAdStatus = 0;
        AdManager.customShowAdStatus = 0;
        AdManager.redirectOtherAppStatus = 0;
        AdManager.updateAppDialogStatus = 0;
        // Reset to empty so the later assertion that it becomes "ao1" proves it was read from the
        // reply.
        AdManager.appOpen1Id = "";
        AdManager.interstitialCallback = null;
        AdManager.moreApps = new ArrayList<>();
        AdManager.games = new ArrayList<>();
        AppOpenManager.isShowingAd = false;
        ADS_SplashActivity.needInternet = false;
        connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        online = connectivity.getActiveNetworkInfo();
    }

    /**
     * setup() runs create, start and resume, so the settings request has already been queued when
     * this returns.
     */
    private static SplashActivity launch() {
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /**
     * idleFor runs every task posted to the main looper that falls due within the given time,
     * including delayed posts such as the network poll.
     */
    private static void later(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * getNextStartedActivity removes the intent it returns, so a second call gives null unless
     * another start happened; tests use this to prove the splash routes only once.
     */
    private static String nextScreen(Activity activity) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Clicks the dialog's button and returns the link the click opened. */
    private static String clickLink(Activity activity, Dialog dialog, String label) {
        // The redirect and update dialogs share the R.id.update button, so the expected label is
        // what tells them apart.
        TextView button = dialog.findViewById(R.id.update);
        assertEquals(label, button.getText().toString());
        button.performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        // The click must start an ACTION_VIEW intent, and its data string is the link being
        // checked.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }

    @Test
    public void settingsReplyIsStoredAndTheNextScreenOpens() throws Exception {
        SplashActivity activity = launch();
        // Launching sends exactly one request: the settings fetch.
        assertEquals(1, ShadowRequestQueue.requests.size());

        ShadowRequestQueue.reply(Fixtures.reply("Admob", 1));
        // Idling runs the callbacks the reply posted, including the splash's app-open step.
        shadowOf(Looper.getMainLooper()).idle();
        // Custom is on: the splash's app-open step shows the app's own dialog first.
        Fixtures.continueAppOpenDialog();

        // The raw reply is stored under "response" in AdManager.prefs, while the more-apps list
        // and the need_internet flag go into "ad_pref".
        assertTrue(AdManager.prefs.getString("response", "").contains("APP_SETTINGS"));
        assertTrue(prefs("ad_pref").getString("MORE_APP", "").contains("com.example.other"));
        assertTrue(prefs("ad_pref").contains("need_internet"));
        assertEquals("b1", AdManager.banner1Id);
        assertEquals("mb1", AdManager.mopubBannerId);
        assertEquals(1, AdManager.customShowAdStatus);
        assertEquals("com.example.other", AdManager.moreApps.get(0).packageName);
        assertEquals(1, AdManager.games.size());
        // Without the storage and audio permissions granted, the splash routes to
        // PermissionActivity.
        assertEquals(PermissionActivity.class.getName(), nextScreen(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void grantedPermissionsGoThroughTheAppOpenLoadToKeyboardEnable() throws Exception {
        // Granting both permissions is what moves the route from PermissionActivity to
        // KeyboardEnableActivity.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO");
        JSONObject reply = Fixtures.reply("Admob", 1);
        // A non-empty AppOpen1 id sends the splash down the app-open load path. Turning Custom off
        // removes the app's own dialog from that path.
        reply.getJSONObject("PLACEMENT").getJSONObject("Admob").put("AppOpen1", "ao1");
        reply.getJSONObject("PLACEMENT").getJSONObject("Custom").put("ad_showAdStatus", 0);
        SplashActivity activity = launch();
        ShadowRequestQueue.reply(reply);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("ao1", AdManager.appOpen1Id);
        // The progress bar is hidden once the app-open path ends and the next screen starts.
        assertEquals(View.GONE, activity.progressBar.getVisibility());
        assertEquals(KeyboardEnableActivity.class.getName(), nextScreen(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noNetworkShowsTheRetryDialogUntilThePollSeesTheNetwork() {
        // need_internet true makes the splash wait for a network rather than carry on offline.
        prefs("ad_pref").edit().putBoolean("need_internet", true).commit();
        // A null active network is how the splash sees the device as offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        SplashActivity activity = launch();
        // The dialog shows at once, and the poll keeps it up.
        assertTrue(activity.dialog.isShowing());
        later(1000);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog == activity.dialog && dialog.isShowing());
        // Retry while still offline only shows a toast; no activity starts.
        dialog.findViewById(R.id.dr_tv_Retry).performClick();
        assertEquals("Please check internet connection", ShadowToast.getTextOfLatestToast());
        later(1000);
        assertNull(nextScreen(activity));

        // The next poll sees the network; needInternet restarts the splash, and so does Retry now.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        later(1000);
        // Once the poll sees a network it restarts SplashActivity itself rather than the next
        // screen.
        assertEquals(SplashActivity.class.getName(), nextScreen(activity));
        assertTrue(activity.isFinishing());
        dialog.findViewById(R.id.dr_tv_Retry).performClick();
        assertEquals(SplashActivity.class.getName(), nextScreen(activity));

        shadowOf(connectivity).setActiveNetworkInfo(null);
        // A second offline launch checks the Close button: it finishes the splash without starting
        // anything.
        SplashActivity second = launch();
        later(1000);
        second.dialog.findViewById(R.id.dr_tv_Close).performClick();
        assertTrue(second.isFinishing());
        assertNull(nextScreen(second));
    }

    @Test
    public void redirectAndUpdateDialogsOpenTheirLinks() throws Exception {
        JSONObject reply = Fixtures.reply("Admob", 0);
        // A redirect status of 1 makes app_newPackageName the link that Install Now opens. The
        // splash stays open and starts nothing else.
        reply.getJSONObject("APP_SETTINGS").put("app_redirectOtherAppStatus", 1)
                .put("app_newPackageName", "https://example.invalid/new");
        SplashActivity activity = launch();
        ShadowRequestQueue.reply(reply);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://example.invalid/new", clickLink(activity, ShadowDialog.getLatestDialog(), "Install Now"));
        assertNull(nextScreen(activity));
        assertFalse(activity.isFinishing());

        reply = Fixtures.reply("Admob", 0);
        // app_versionCode is a comma-separated list. Listing this build's versionCode 1 brings up
        // the update dialog, whose link is the Play Store page for the app's package.
        reply.getJSONObject("APP_SETTINGS").put("app_updateAppDialogStatus", 1).put("app_versionCode", "5,1");
        activity = launch();
        ShadowRequestQueue.reply(reply);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("https://play.google.com/store/apps/details?id=com.midavia.all_keyboard_theam",
                clickLink(activity, ShadowDialog.getLatestDialog(), "Update Now"));
        assertNull(nextScreen(activity));

        // This build (versionCode 1) is not listed: no dialog, the next screen opens.
        reply.getJSONObject("APP_SETTINGS").put("app_versionCode", "5,11");
        // The latest dialog is kept so that an identity check can show no new dialog was made.
        // With "5,11" no dialog shows, so the list is matched entry by entry: a substring search
        // would have found "1" inside "11".
        Dialog before = ShadowDialog.getLatestDialog();
        activity = launch();
        ShadowRequestQueue.reply(reply);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(before == ShadowDialog.getLatestDialog());
        assertEquals(PermissionActivity.class.getName(), nextScreen(activity));
    }

    @Test
    public void aFalseOrUnreadableReplyOpensTheNextScreenOnce() throws Exception {
        // First launch, STATUS false: no reply was ever stored, and the next screen opens.
        SplashActivity activity = launch();
        // With nothing stored yet, a STATUS false reply still routes on to PermissionActivity.
        ShadowRequestQueue.reply(new JSONObject().put("STATUS", false));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PermissionActivity.class.getName(), nextScreen(activity));

        // A reply that fails to parse falls back to the stored one, which routes once.
        Fixtures.storeReply(RuntimeEnvironment.getApplication(), Fixtures.reply("Admob", 0));
        // The stored reply is the fallback for the next launch.
        activity = launch();
        // STATUS true with an empty APP_SETTINGS cannot be parsed, so the splash uses the stored
        // reply instead.
        ShadowRequestQueue.reply(new JSONObject().put("STATUS", true).put("APP_SETTINGS", new JSONObject()));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PermissionActivity.class.getName(), nextScreen(activity));
        // Null here shows that the fallback path started the next screen only once.
        assertNull(nextScreen(activity));
    }

    @Test
    public void requestErrorsGoOnOrPollAsNeedInternetSays() {
        // need_internet is on, yet a NetworkError still routes straight on, without waiting for a
        // network.
        prefs("ad_pref").edit().putBoolean("need_internet", true).commit();
        SplashActivity activity = launch();
        ShadowRequestQueue.fail(new NetworkError());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PermissionActivity.class.getName(), nextScreen(activity));

        // A timeout comes after the splash's own first poll has seen the network and stopped.
        activity = launch();
        // One poll tick runs before the failure, so the splash's own poll has already found the
        // network and stopped.
        later(1000);
        // A TimeoutError does not route at once. It hands over to a new poll that shows the dialog
        // while offline and routes once the network returns.
        ShadowRequestQueue.fail(new TimeoutError());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(nextScreen(activity));
        shadowOf(connectivity).setActiveNetworkInfo(null);
        later(1000);
        assertTrue(activity.dialog.isShowing());
        assertNull(nextScreen(activity));
        shadowOf(connectivity).setActiveNetworkInfo(online);
        later(1000);
        assertEquals(PermissionActivity.class.getName(), nextScreen(activity));
        assertNull(nextScreen(activity));
    }

    @Test
    public void launchCodesTellFirstDailyAndRepeatLaunches() {
        launch();
        // The request URL carries a launch code under this parameter. The three assertions expect
        // a different code for the first launch ever, a second launch on the same day, and a
        // launch after the stored date is moved back.
        assertTrue(ShadowRequestQueue.last().getUrl().contains("DTNHGNH7843DFGHBSA=13421&"));
        launch();
        assertTrue(ShadowRequestQueue.last().getUrl().contains("DTNHGNH7843DFGHBSA=87332&"));
        // The splash keeps its last launch date under "date" in preferences named after the
        // package. Setting an old date makes the next launch count as the first of a new day.
        prefs(RuntimeEnvironment.getApplication().getPackageName()).edit().putString("date", "01-Jan-2000").commit();
        launch();
        assertTrue(ShadowRequestQueue.last().getUrl().contains("DTNHGNH7843DFGHBSA=26894&"));
    }
}
