package com.midavia.all_keyboard_theam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.midavia.all_keyboard_theam.Activity.MainActivity;
import com.midavia.all_keyboard_theam.Activity.ThemeStoreActivity;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import ads.AdManager;
import support.Fixtures;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {

    @Before
    public void setUp() {
        AdManager.bannerCounter = AdManager.nativeCounter = AdManager.interstitialRequestCount = -1;
        AdManager.interstitialRotation = AdManager.customInterstitialCounter = AdManager.appOpenCounter = -1;
        AdManager.customNativeCounter = AdManager.customBannerCounter = -1;
        AdManager.interstitialCallback = null;
        ShadowDialog.reset();
    }

    private static AdManager store(JSONObject reply) {
        return Fixtures.storeReply(RuntimeEnvironment.getApplication(), reply);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void customInterstitialOpensTheScreenAndCustomBannerFillsTheSlot() throws Exception {
        store(Fixtures.reply("Admob,Custom", 1));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        ViewGroup nativeSlot = main.findViewById(R.id.adsNative);
        assertEquals(1, nativeSlot.getChildCount());

        // The close control of either app design shows only after the reveal animations.
        main.themesItem.performClick();
        Dialog ad = ShadowDialog.getLatestDialog();
        assertTrue(ad.isShowing());
        View close = ad.findViewById(R.id.cio_img_Close) != null ? ad.findViewById(R.id.cio_img_Close) : ad.findViewById(R.id.cis_img_Close);
        assertEquals(View.INVISIBLE, close.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, close.getVisibility());
        assertNull(shadowOf(main).getNextStartedActivity());
        close.performClick();
        idle();
        assertFalse(ad.isShowing());
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ThemeStoreActivity.class.getName(), next.getComponent().getClassName());

        ThemeStoreActivity store = Robolectric.buildActivity(ThemeStoreActivity.class, next).setup().get();
        idle();
        ViewGroup banner = store.findViewById(R.id.adsBanner);
        assertEquals(1, banner.getChildCount());
        TextView name = banner.findViewById(R.id.lcba_tv_AppName) != null ? banner.findViewById(R.id.lcba_tv_AppName) : banner.findViewById(R.id.lcba1_tv_AppName);
        assertEquals("Other App", name.getText().toString());
    }

    private static JSONObject settings(JSONObject reply) throws Exception {
        return reply.getJSONObject("APP_SETTINGS");
    }

    @Test
    public void eachCustomInterstitialDesignClosesOnceAndItsButtonOpensTheStoreOrLink() throws Exception {
        AdManager manager = store(Fixtures.reply("Custom", 1));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Runnable[] designs = {() -> manager.showInterstitialAppOne(main), () -> manager.showInterstitialAppSecond(main),
                () -> manager.showInterstitialGameOne(main), () -> manager.showInterstitialGameSecond(main)};
        int[][] ids = {{R.id.cio_img_Close, R.id.cio_btn_Install}, {R.id.cis_img_Close, R.id.cis_btn_Install},
                {R.id.cigo_img_Close, R.id.cigo_btn_CTA}, {R.id.cis_img_Close, R.id.cigs_btn_CTA}};
        String[] links = {"https://play.google.com/store/apps/details?id=com.example.other", "https://example.invalid/game"};
        int[] closed = {0};
        for (int i = 0; i < 4; i++) {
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
            Intent link = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, link.getAction());
            assertEquals(links[i / 2], link.getDataString());
        }
    }

    @Test
    public void routingFollowsSerialAndIndividualListsAndFailsOver() throws Exception {
        // Global serial: the n-th step starts at entry n of app_alernateAdShow, then app_adPlatformSequence.
        JSONObject reply = Fixtures.reply("Admob", 1);
        settings(reply).put("app_howShowAd", 1).put("app_alernateAdShow", "Admob,Custom");
        AdManager manager = store(reply);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] closed = {0};
        manager.showInterstitialAd(main, () -> closed[0]++, false, 0);
        assertEquals(1, closed[0]);
        assertNull(ShadowDialog.getLatestDialog());
        manager.showInterstitialAd(main, () -> closed[0]++, false, 0);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(1, closed[0]);

        // Individual lists: banners fall over from Admob and MoPub to Custom; natives and
        // interstitials keep to their own lists.
        reply = Fixtures.reply("Admob,MoPub,Custom", 1);
        settings(reply).put("app_showAdLevel", 1).put("app_nativePlatforms", "MoPub").put("app_interstitialPlatforms", "Admob");
        manager = store(reply);
        ShadowDialog.reset();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        assertEquals(0, ((ViewGroup) main.findViewById(R.id.adsNative)).getChildCount());
        manager.showInterstitialAd(main, () -> closed[0]++, false, 0);
        assertEquals(2, closed[0]);
        assertNull(ShadowDialog.getLatestDialog());
        ViewGroup banner = Robolectric.buildActivity(ThemeStoreActivity.class).setup().get().findViewById(R.id.adsBanner);
        idle();
        assertEquals(1, banner.getChildCount());
    }

    @Test
    public void interstitialStepsCountClicksAgainstInnerClickCount() throws Exception {
        JSONObject reply = Fixtures.reply("Custom", 1);
        settings(reply).put("app_innerClickCntSwAd", 2);
        store(reply);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (int click = 0; click < 3; click++) {
            main.settingsItem.performClick();
            idle();
            // Only steps 0 and 2 (multiples of 2) try an ad; step 1 opens the screen at once.
            assertEquals(new int[]{1, 1, 2}[click], ShadowDialog.getShownDialogs().size());
            if (click != 1) {
                assertNull(shadowOf(main).getNextStartedActivity());
                ShadowDialog.getLatestDialog().dismiss();
                idle();
            }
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
        assertNotNull(shadowOf(main).getNextStartedActivity());
        ViewGroup banner = Robolectric.buildActivity(ThemeStoreActivity.class).setup().get().findViewById(R.id.adsBanner);
        idle();
        assertEquals(0, banner.getChildCount());
        boolean[] dismissed = {false};
        manager.loadAppOpenAd(main, () -> dismissed[0] = true);
        assertTrue(dismissed[0]);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
