/*
 * Robolectric tests that drive AdManager through real screens and check what its ad steps do. Each
 * test first stores a reply built by Fixtures.reply, then builds activities and clicks their
 * items. It checks which dialogs appear, which slots get a child view and which intents start. The
 * tests cover custom interstitial designs, serial and per-format platform lists, inner click
 * counting and ads turned off. They also cover every custom template, app-open steps on return to
 * the foreground, and the Admob interstitial with its progress dialog. AdManager keeps its
 * rotation counters and callback in static fields, so setUp puts them back before every test, and
 * tearDown detaches the app-open observer. Three nested classes stand in for network ad objects,
 * so a test can hand AdManager a loaded ad and fire its callbacks by hand.
 */
package com.midavia.all_keyboard_theam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.midavia.all_keyboard_theam.Activity.MainActivity;
import com.midavia.all_keyboard_theam.Activity.RingtoneMainActivity;
import com.midavia.all_keyboard_theam.Activity.ThemeStoreActivity;
import com.midavia.all_keyboard_theam.Util.AppOpenManager;
import com.midavia.all_keyboard_theam.Util.KeyboardApp;

import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import ads.AdManager;
import app.keyboard.ui.AdLoadCallback;
import support.Fixtures;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AdManagerTest.ShadowInterstitialLoad.class, instrumentedPackages = "e6")
public class AdManagerTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.example.other";
    private static final String GAME = "https://example.invalid/game";

    @Before
    public void setUp() {
        // Chained assignment sets every counter to -1; these are static, so without this each test
        // would start wherever the previous test left the rotation.
        AdManager.bannerCounter = AdManager.nativeCounter = AdManager.interstitialRequestCount = -1;
        AdManager.interstitialRotation = AdManager.customInterstitialCounter = AdManager.appOpenCounter = -1;
        AdManager.customNativeCounter = AdManager.customBannerCounter = -1;
        AdManager.interstitialCallback = null;
        AdManager.appOpen1Id = "";
        // ShadowDialog.reset clears the recorded dialogs, which the assertNull(getLatestDialog())
        // checks rely on, and getShownDialogs then counts only this test's dialogs.
        AppOpenManager.isShowingAd = false;
        ShadowDialog.reset();
    }

    @After
    public void tearDown() {
        // ProcessLifecycleOwner outlives the test's application: drop this test's observer.
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(((KeyboardApp) RuntimeEnvironment.getApplication()).appOpenManager);
    }

    /**
     * Every test calls this before building any activity, so screens are set up with that reply's
     * settings; the second argument of Fixtures.reply is 1 where ads are expected and 0 in the
     * ads-off test.
     */
    private static AdManager store(JSONObject reply) {
        return Fixtures.storeReply(RuntimeEnvironment.getApplication(), reply);
    }

    private static void idle() {
        // Runs the main-looper tasks that are already due without moving the clock; waits for
        // timed steps use idleFor instead.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void customInterstitialOpensTheScreenAndCustomBannerFillsTheSlot() throws Exception {
        store(Fixtures.reply("Admob,Custom", 1));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // With Admob and Custom listed, the main screen's native slot ends with exactly one child
        // after the queued tasks run.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.adsNative)).getChildCount());

        // The close control of either app design shows only after the reveal animations.
        main.themesItem.performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        // The two app designs use different close ids, so whichever one the dialog holds is taken.
        View close = ad.findViewById(R.id.cio_img_Close) != null ? ad.findViewById(R.id.cio_img_Close) : ad.findViewById(R.id.cis_img_Close);
        assertEquals(View.INVISIBLE, close.getVisibility());
        // Three seconds of looper time let the reveal animations finish; before that the close
        // control stays INVISIBLE.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, close.getVisibility());
        // Nothing starts while the ad is up: ThemeStoreActivity is started only after close is
        // clicked.
        assertNull(shadowOf(main).getNextStartedActivity());
        close.performClick();
        idle();
        assertFalse(ad.isShowing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ThemeStoreActivity.class.getName(), next.getComponent().getClassName());

        // The opened screen's banner slot: Admob answers no fill, Custom shows an app banner.
        ViewGroup banner = Robolectric.buildActivity(ThemeStoreActivity.class, next).setup().get().findViewById(R.id.adsBanner);
        idle();
        assertEquals(1, banner.getChildCount());
        // The banner may use either of two app layouts; both are checked for the app name from the
        // fixture reply.
        View name = banner.findViewById(R.id.lcba_tv_AppName) != null ? banner.findViewById(R.id.lcba_tv_AppName) : banner.findViewById(R.id.lcba1_tv_AppName);
        assertEquals("Other App", ((TextView) name).getText().toString());
    }

    private static JSONObject settings(JSONObject reply) throws Exception {
        return reply.getJSONObject("APP_SETTINGS");
    }

    @Test
    public void eachCustomInterstitialDesignClosesOnceAndItsButtonOpensTheStoreOrLink() throws Exception {
        AdManager manager = store(Fixtures.reply("Custom", 1));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The four design methods, called in this order: app one, app second, game one, game
        // second.
        Runnable[] designs = {() -> manager.showInterstitialAppOne(main), () -> manager.showInterstitialAppSecond(main),
                () -> manager.showInterstitialGameOne(main), () -> manager.showInterstitialGameSecond(main)};
        // For each design, the pair is the close control's id and the action button's id; designs
        // two and four share the cis_img_Close id.
        int[][] ids = {{R.id.cio_img_Close, R.id.cio_btn_Install}, {R.id.cis_img_Close, R.id.cis_btn_Install},
                {R.id.cigo_img_Close, R.id.cigo_btn_CTA}, {R.id.cis_img_Close, R.id.cigs_btn_CTA}};
        String[] links = {STORE, GAME};
        int[] closed = {0};
        // i / 2 picks the link: designs 0 and 1 open STORE and designs 2 and 3 open GAME, e.g. i =
        // 3 gives 3 / 2 = 1, so GAME.
        for (int i = 0; i < 4; i++) {
            // A fresh callback per design; closed rising to exactly i + 1 shows that the action
            // button both dismisses the dialog and fires the callback once.
            AdManager.interstitialCallback = () -> closed[0]++;
            designs[i].run();
            Dialog ad = ShadowDialog.getLatestDialog();
            assertEquals(View.INVISIBLE, ad.findViewById(ids[i][0]).getVisibility());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
            assertEquals(View.VISIBLE, ad.findViewById(ids[i][0]).getVisibility());
            ad.findViewById(ids[i][1]).performClick();
            idle();
            assertFalse(ad.isShowing());
            assertEquals(i + 1, closed[0]);
            // The link starts from the application context, not from main, so it is read from the
            // application's shadow.
            Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(links[i / 2], link.getDataString());
        }
    }

    @Test
    public void routingFollowsSerialAndIndividualListsAndFailsOver() throws Exception {
        // Global serial: the n-th step starts at entry n of app_alernateAdShow, then app_adPlatformSequence.
        JSONObject reply = Fixtures.reply("Admob", 1);
        // Serial mode with a two-entry alternate list: the first step starts at Admob and the
        // second at Custom.
        settings(reply).put("app_howShowAd", 1).put("app_alernateAdShow", "Admob,Custom");
        AdManager manager = store(reply);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] closed = {0};
        manager.showInterstitialAd(main, () -> closed[0]++, false, 0);
        // Admob has nothing loaded, so the first step closes at once without a dialog.
        assertEquals(1, closed[0]);
        assertNull(ShadowDialog.getLatestDialog());
        manager.showInterstitialAd(main, () -> closed[0]++, false, 0);
        // The second step lands on Custom and shows its dialog, and the callback has not run yet
        // because the dialog is still open.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, closed[0]);

        // Individual lists: banners fall over from Admob and MoPub to Custom; natives and
        // interstitials keep to their own lists.
        reply = Fixtures.reply("Admob,MoPub,Custom", 1);
        // showAdLevel 1 switches to per-format lists: natives only try MoPub and interstitials
        // only try Admob, while banners keep the full Admob,MoPub,Custom list.
        settings(reply).put("app_showAdLevel", 1).put("app_nativePlatforms", "MoPub").put("app_interstitialPlatforms", "Admob");
        manager = store(reply);
        // Clears the Custom dialog from the serial part, so the assertNull below only sees dialogs
        // shown after this point.
        ShadowDialog.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        // MoPub alone fills nothing and the native list has no other entry, so the slot stays
        // empty.
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.adsNative)).getChildCount());
        manager.showInterstitialAd(main, () -> closed[0]++, false, 0);
        assertEquals(2, closed[0]);
        assertNull(ShadowDialog.getLatestDialog());
        ViewGroup banner = Robolectric.buildActivity(ThemeStoreActivity.class).setup().get().findViewById(R.id.adsBanner);
        idle();
        // The banner list reaches Custom after Admob and MoPub give nothing, so the slot gets one
        // child.
        assertEquals(1, banner.getChildCount());
        // Online with retry asked for: the list runs out all the same, and the step ends.
        manager.showInterstitialAd(main, () -> closed[0]++, true, 0);
        assertEquals(3, closed[0]);
    }

    @Test
    public void interstitialStepsCountClicksAgainstInnerClickCount() throws Exception {
        JSONObject reply = Fixtures.reply("Custom", 1);
        // With an inner click count of 2, only steps whose number is a multiple of 2 try an ad.
        settings(reply).put("app_innerClickCntSwAd", 2);
        store(reply);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int click = 0; click < 3; click++) {
            main.settingsItem.performClick();
            idle();
            // Only steps 0 and 2 (multiples of 2) try an ad; step 1 opens the screen at once.
            assertEquals(new int[]{1, 1, 2}[click], ShadowDialog.getShownDialogs().size());
            if (click != 1) {
                // On ad steps the screen waits for the dialog to be dismissed before it starts.
                assertNull(shadowOf(main).getNextStartedActivity());
                ShadowDialog.getLatestDialog().dismiss();
                idle();
            }
            // Every click ends with its screen started, at once on step 1 or after the dismiss on
            // steps 0 and 2.
            assertNotNull(shadowOf(main).getNextStartedActivity());
        }
    }

    @Test
    public void adsOffCloseEveryStepAtOnceAndFillNoSlot() throws Exception {
        AdManager manager = store(Fixtures.reply("Admob,Custom", 0));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.adsNative)).getChildCount());
        main.fancyFontItem.performClick();
        // With ads off, the click starts the screen at once, with no idle and no dialog in
        // between.
        assertNotNull(shadowOf(main).getNextStartedActivity());
        ViewGroup banner = Robolectric.buildActivity(ThemeStoreActivity.class).setup().get().findViewById(R.id.adsBanner);
        idle();
        assertEquals(0, banner.getChildCount());
        boolean[] dismissed = {false};
        // The dismiss callback runs inside the call itself, before loadAppOpenAd returns, so the
        // next line can check it at once.
        manager.loadAppOpenAd(main, () -> dismissed[0] = true);
        assertTrue(dismissed[0]);
        assertNull(ShadowDialog.getLatestDialog());
    }

    private static View clickable(View view) {
        // Depth-first search: it stops descending at a view that has its own click listener and
        // otherwise tries each child in order.
        for (int i = 0; !view.hasOnClickListeners() && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = clickable(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        // A leaf without a listener gives null, so a template with nothing clickable makes the
        // performClick in the caller fail.
        return view.hasOnClickListeners() ? view : null;
    }

    @Test
    public void everyCustomTemplateFillsItsSlotAndOpensTheStoreOrLink() throws Exception {
        JSONObject reply = Fixtures.reply("Custom", 1);
        // Gives the first MORE_APP entry a cover image from the app's assets.
        reply.getJSONArray("MORE_APP").getJSONObject(0).put("ads_cover", "file:///android_asset/themes/theme_01.png");
        AdManager m = store(reply);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        List<Consumer<ViewGroup>> templates = Arrays.asList(m::showNativeAppTemplate, m::showNativeAppTemplate1,
                m::showNativeAppTemplate2, m::showNativeAppTemplate3, m::showNativeAppTemplate4, m::showBannerAppTemplate,
                m::showBannerAppTemplate1, m::showNativeGameTemplate, m::showNativeGameTemplate3, m::showNativeGameTemplate4, m::showBannerGameTemplate);
        // A new FrameLayout for every template, so one child means the template added exactly one
        // view of its own.
        for (int i = 0; i < templates.size(); i++) {
            ViewGroup slot = new FrameLayout(main);
            templates.get(i).accept(slot);
            assertEquals(1, slot.getChildCount());
            clickable(slot).performClick();
            // The first seven templates (five native app and two banner app) open STORE, and the
            // last four game templates open GAME.
            assertEquals(i < 7 ? STORE : GAME, shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        }
    }

    /** Leaves the app (the process lifecycle stops after its delay) and brings it back. */
    private static void backgroundAndForeground(ActivityController<MainActivity> controller) {
        controller.pause().stop();
        // One second of looper time goes past the delay before ProcessLifecycleOwner reports the
        // process stopped, so the return counts as coming back to the foreground.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.restart().resume();
        idle();
    }

    @Test
    public void appOpenStepRunsOnReturnToTheForeground() throws Exception {
        store(Fixtures.reply("Admob,Custom", 1));
        // The system creates this provider at process start; it starts ProcessLifecycleOwner.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        AppOpenManager appOpen = ((KeyboardApp) RuntimeEnvironment.getApplication()).appOpenManager;
        // Custom on: the app's own app-open dialog, an app first, then a game.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // isShowingAd stays true while the app-open dialog is up and turns false once Continue is
        // taken.
        assertTrue(AppOpenManager.isShowingAd);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.lao_cl_Continue));
        Fixtures.continueAppOpenDialog();
        assertFalse(AppOpenManager.isShowingAd);
        backgroundAndForeground(controller);
        // On the return the game design (laog) is shown, following the app design shown at launch.
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.laog_cl_Continue));
        Fixtures.continueAppOpenDialog();
        assertFalse(AppOpenManager.isShowingAd);

        // Custom off: the step asks for a new app-open ad instead.
        JSONObject reply = Fixtures.reply("Admob", 1);
        // Custom turned off and an Admob app-open id set, so the return has no custom dialog to
        // show.
        reply.getJSONObject("PLACEMENT").getJSONObject("Custom").put("ad_showAdStatus", 0);
        reply.getJSONObject("PLACEMENT").getJSONObject("Admob").put("AppOpen1", "ao1");
        store(reply);
        ShadowDialog.reset();
        backgroundAndForeground(controller);
        // A non-null loadCallback shows that a load was started on the return, and no dialog
        // appears meanwhile.
        assertNotNull(appOpen.loadCallback);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void admobInterstitialShowsTheProgressDialogThenClosesOnce() throws Exception {
        JSONObject reply = Fixtures.reply("Admob,Custom", 1);
        // dialogBeforeAdShow 1 puts a progress dialog in front of the Admob interstitial.
        settings(reply).put("app_dialogBeforeAdShow", 1);
        AdManager manager = store(reply);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        manager.showInterstitialAdUsingAdmob(main, AdManager.interstitial1Id);
        LoadedAd ad = new LoadedAd();
        // The shadow kept the load callback, so the test itself hands it a LoadedAd in place of a
        // network reply.
        ShadowInterstitialLoad.callback.b(ad);

        main.ringtoneItem.performClick();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertTrue(progress.isShowing());
        assertNotNull(progress.findViewById(R.id.circular_progress));
        assertNull(ad.shownOn);
        // 2100 ms of looper time is enough for the progress dialog to close and the ad to be shown
        // on main.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertFalse(progress.isShowing());
        assertEquals(main, ad.shownOn);
        assertNull(shadowOf(main).getNextStartedActivity());

        // Cleared so that a non-null value afterwards can only come from a new load request.
        ShadowInterstitialLoad.callback = null;
        ad.callback.a();
        idle();
        assertEquals(RingtoneMainActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // A second read returns null, so the screen was started exactly once.
        assertNull(shadowOf(main).getNextStartedActivity());
        // The next interstitial is asked for.
        assertNotNull(ShadowInterstitialLoad.callback);
    }

    @Test
    public void anAppOpenAdThatFailsToShowIsDroppedAndTheStepEnds() throws Exception {
        JSONObject reply = Fixtures.reply("Admob", 1);
        reply.getJSONObject("PLACEMENT").getJSONObject("Custom").put("ad_showAdStatus", 0);
        store(reply);
        AppOpenManager appOpen = ((KeyboardApp) RuntimeEnvironment.getApplication()).appOpenManager;
        int[] done = {0};
        // The callback gets an ad whose show fails at once; done counts how often the step ends.
        new AdLoadCallback(appOpen, () -> done[0]++).b(new FailingAppOpenAd());
        assertEquals(1, done[0]);
        assertFalse(appOpen.isAdAvailable());
    }

    /** A loaded app-open ad that fails to show. */
    static class FailingAppOpenAd extends y5.a_2 {
        /**
         * Kept by setCallback so that show can answer through it.
         */
        w5.j_2 callback;

        @Override
        public void setCallback(w5.j_2 callback) {
            this.callback = callback;
        }

        @Override
        public void show(Activity activity) {
            // Calls b on the stored callback inside show, with no delay, so the whole failure path
            // runs within the single b call at 345.
            callback.b(new w5.a_2());
        }
    }

    /** A filled interstitial as the network hands it over. */
    static class LoadedAd extends e6.a_2 {
        w5.j_2 callback;
        /**
         * Stays null until d is called, which lets the test see when the ad was put on screen.
         */
        Activity shownOn;

        @Override
        public void b(w5.j_2 callback) {
            this.callback = callback;
        }

        @Override
        public void d(Activity activity) {
            // Records the activity first, then calls c on the stored callback.
            shownOn = activity;
            callback.c();
        }
    }

    /** Keeps the interstitial load callback instead of answering no fill. */
    @Implements(e6.a_2.class)
    public static class ShadowInterstitialLoad {
        /**
         * Static because the load method it replaces is static; holds only the latest callback,
         * and tests set it to null to spot a new request.
         */
        static e6.b_2 callback;

        @Implementation
        protected static void a(Context context, String adUnitId, w5.e_2 request, e6.b_2 loadCallback) {
            // Keeps the callback and never calls it, so a load stays open until a test answers it.
            callback = loadCallback;
        }
    }
}
