/*
 * Handles the settings reply on the splash screen. A reply with a true STATUS sets the static
 * need-internet flag, stores it and any MORE_APP list in the splash preferences, and saves the
 * whole JSON in AdManager's preferences. The saved JSON, not the live reply, then fills
 * AdManager's static settings, placement ids and app and game lists, and mirrors the settings into
 * preferences. Last, the code shows an install dialog, shows an update dialog, or opens the next
 * screen and runs the AdMob setup when its status is 1.
 */
package ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.dynamic.ObjectWrapper;
import com.google.android.gms.internal.ads.h0_2;
import com.pesonal.adsdk.ADS_SplashActivity;

import app.callbacks.SplashFlowController;
import com.android.volley.Response;

import adsinternal.AdapterCreator;
import adsinternal.AdsRuntime;
import adsinternal.FlagStore;
import adsinternal.Flags;
import adsinternal.InitCompletionListener;
import adsinternal.MainThread;
import initialization.InitNotifier;
import logging.AdsLogger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class SettingsResponseListener implements Response.Listener {
    /**
     * versionCode is the running app's version. The update check compares it as a string with the
     * server's comma-separated app_versionCode list.
     */
    public SettingsResponseListener(ADS_SplashActivity activity, SharedPreferences.Editor editor, SplashCallback callback, Activity hostActivity, int versionCode) {
        this.activity = activity;
        this.editor = editor;
        this.callback = callback;
        this.hostActivity = hostActivity;
        this.versionCode = versionCode;
    }

    public final ADS_SplashActivity activity;
    public final SharedPreferences.Editor editor;
    public final SplashCallback callback;
    public final Activity hostActivity;
    public final int versionCode;

    @Override
    public void onResponse(Object response) {
        // This cast sits outside the try, so a reply that is not a JSONObject throws
        // ClassCastException out of onResponse.
        JSONObject outerJson = (JSONObject)response;
        try {
            // A false STATUS stores nothing, so the code below works from whatever response an
            // earlier reply saved.
            if (outerJson.getBoolean("STATUS")) {
                JSONObject appSettings = outerJson.getJSONObject("APP_SETTINGS");
                String needInternetStr = appSettings.getString("app_needInternet");
                // Only the last character counts: '1' and '11' make internet required, while '0'
                // and '10' do not.
                if (needInternetStr.endsWith("1")) {
                    ADS_SplashActivity.needInternet = true;
                } else {
                    ADS_SplashActivity.needInternet = false;
                }

                // This is saved in the splash editor, and apply writes in the background while the
                // static flag serves the current run.
                editor.putBoolean("need_internet", ADS_SplashActivity.needInternet).apply();
                // MORE_APP is optional, as in the key scan below: a reply without it is still stored.
                JSONArray moreAppArray = outerJson.optJSONArray("MORE_APP");
                if (moreAppArray != null) {
                    editor.putString("MORE_APP", moreAppArray.toString()).apply();
                }
                // The full reply is saved under 'response', so a later reply that has a false
                // STATUS or fails above can fall back to it.
                SharedPreferences.Editor responseEditor = AdManager.prefs.edit();
                responseEditor.putString("response", outerJson.toString());
                responseEditor.apply();
            }
        } catch (Exception e) {
            // Routes here only when no response was stored before. Otherwise the code below routes
            // once on the stored response.
            if (AdManager.prefs.getString("response", "").isEmpty()) {
                // When internet is required, earlier handler work is dropped and RetryRunnable
                // polls once a second until the network returns, then opens the next screen.
                if (ADS_SplashActivity.needInternet) {
                    activity.dialog.dismiss();
                    // removeCallbacksAndMessages(null) clears every pending post on the old
                    // handler before the handler is replaced.
                    activity.handler.removeCallbacksAndMessages(null);
                    activity.handler = new Handler();
                    activity.retryRunnable = new RetryRunnable(this);
                    activity.handler.postDelayed(activity.retryRunnable, 1000L);
                } else {
                    // When internet is not required, a first launch moves on with no settings
                    // parsed.
                    callback.openNextScreen();
                }
                return;
            }
        }

        // Its context builds the store link and is passed to the AdMob setup below.
        AdManager adManager = AdManager.getInstance(hostActivity);
        // An empty string means no response was ever stored (a false STATUS on the first launch).
        // Then only the next screen opens, with no routing on settings and no ad init.
        String responseStr = AdManager.prefs.getString("response", "");
        if (responseStr.isEmpty()) {
            callback.openNextScreen();
        } else {
            try {
                // A corrupt saved copy throws here and skips all parsing, and routing then uses
                // the AdManager statics as they already stand.
                JSONObject responseJson = new JSONObject(responseStr);
                JSONObject appSettingsObj = responseJson.getJSONObject("APP_SETTINGS");
                AdManager.privacyPolicyLink = appSettingsObj.getString("app_privacyPolicyLink");
                // getInt takes a number or a numeric string. Anything else throws and ends the try
                // at this field.
                AdManager.needInternet = appSettingsObj.getInt("app_needInternet");
                AdManager.updateAppDialogStatus = appSettingsObj.getInt("app_updateAppDialogStatus");
                // Kept as text because it holds the comma-separated list of version codes that the
                // update check reads.
                AdManager.versionCode = appSettingsObj.getString("app_versionCode");
                AdManager.redirectOtherAppStatus = appSettingsObj.getInt("app_redirectOtherAppStatus");
                AdManager.newPackageName = appSettingsObj.getString("app_newPackageName");
                AdManager.dialogBeforeAdShow = appSettingsObj.getInt("app_dialogBeforeAdShow");
                AdManager.adShowStatus = appSettingsObj.getInt("app_adShowStatus");
                AdManager.howShowAd = appSettingsObj.getInt("app_howShowAd");
                AdManager.adPlatformSequence = appSettingsObj.getString("app_adPlatformSequence");
                AdManager.alternateAdShow = appSettingsObj.getString("app_alernateAdShow");
                AdManager.mainClickCntSwAd = appSettingsObj.getInt("app_mainClickCntSwAd");
                AdManager.innerClickCntSwAd = appSettingsObj.getInt("app_innerClickCntSwAd");
                AdManager.amDelay = appSettingsObj.getInt("app_amDelay");
                AdManager.showAdLevel = appSettingsObj.getInt("app_showAdLevel");
                AdManager.nativeHowShowAd = appSettingsObj.getInt("app_nativehowShowAd");
                AdManager.nativePlatforms = appSettingsObj.getString("app_nativePlatforms");
                AdManager.bannerHowShowAd = appSettingsObj.getInt("app_bannerhowShowAd");
                AdManager.bannerPlatforms = appSettingsObj.getString("app_bannerPlatforms");
                AdManager.interstitialHowShowAd = appSettingsObj.getInt("app_interstitialhowShowAd");
                AdManager.interstitialPlatforms = appSettingsObj.getString("app_interstitialPlatforms");
                // commit writes synchronously, so the update check below, which reads these
                // preferences, sees the new values.
                SharedPreferences.Editor settingsEditor = AdManager.prefs.edit();
                settingsEditor.putString("app_privacyPolicyLink", AdManager.privacyPolicyLink);
                settingsEditor.putInt("app_needInternet", AdManager.needInternet);
                settingsEditor.putInt("app_updateAppDialogStatus", AdManager.updateAppDialogStatus);
                settingsEditor.putString("app_versionCode", AdManager.versionCode);
                settingsEditor.putInt("app_redirectOtherAppStatus", AdManager.redirectOtherAppStatus);
                settingsEditor.putString("app_newPackageName", AdManager.newPackageName);
                settingsEditor.putInt("app_adShowStatus", AdManager.adShowStatus);
                settingsEditor.putInt("app_howShowAd", AdManager.howShowAd);
                settingsEditor.putString("app_adPlatformSequence", AdManager.adPlatformSequence);
                settingsEditor.putString("app_alernateAdShow", AdManager.alternateAdShow);
                settingsEditor.putInt("app_mainClickCntSwAd", AdManager.mainClickCntSwAd);
                settingsEditor.putInt("app_innerClickCntSwAd", AdManager.innerClickCntSwAd);
                // Stored as a long because SplashSessionListener reads it with getLong as a delay
                // in milliseconds.
                settingsEditor.putLong("app_amDelay", AdManager.amDelay);
                settingsEditor.putInt("app_showAdLevel", AdManager.showAdLevel);
                settingsEditor.putInt("app_nativehowShowAd", AdManager.nativeHowShowAd);
                settingsEditor.putString("app_nativePlatforms", AdManager.nativePlatforms);
                settingsEditor.putInt("app_bannerhowShowAd", AdManager.bannerHowShowAd);
                settingsEditor.putString("app_bannerPlatforms", AdManager.bannerPlatforms);
                settingsEditor.putInt("app_interstitialhowShowAd", AdManager.interstitialHowShowAd);
                settingsEditor.putString("app_interstitialPlatforms", AdManager.interstitialPlatforms);
                settingsEditor.commit();

                // A missing PLACEMENT, Admob or listed key throws and skips everything after it in
                // this try, including the lists. Fields already set keep their new
                // values.
                JSONObject admobJson = responseJson.getJSONObject("PLACEMENT").getJSONObject("Admob");
                AdManager.admobShowAdStatus = admobJson.getInt("ad_showAdStatus");
                admobJson.getString("AppID");
                AdManager.banner1Id = admobJson.getString("Banner1");
                admobJson.getString("Banner2");
                // interstitial1Id is the id that DelayedLoadTask shows after the splash delay.
                AdManager.interstitial1Id = admobJson.getString("Interstitial1");
                admobJson.getString("Interstitial2");
                AdManager.native1Id = admobJson.getString("Native1");
                admobJson.getString("Native2");

                // Of the optional AdMob keys, only AppOpen1 sets a field. When AppOpen1 is absent,
                // appOpen1Id keeps its earlier value.
                Iterator<String> admobKeys = admobJson.keys();
                while (admobKeys.hasNext()) {
                    String key = admobKeys.next();
                    if (key.equalsIgnoreCase("Native3")) {
                        admobJson.getString("Native3");
                    } else if (key.equalsIgnoreCase("AppOpen1")) {
                        AdManager.appOpen1Id = admobJson.getString("AppOpen1");
                    } else if (key.equalsIgnoreCase("RewardedVideo1")) {
                        admobJson.getString("RewardedVideo1");
                    }
                }

                // The MoPub reads run only after every AdMob read above has succeeded.
                JSONObject mopubJson = responseJson.getJSONObject("PLACEMENT").getJSONObject("MoPub");
                mopubJson.getString("AppID");
                AdManager.mopubShowAdStatus = mopubJson.getInt("ad_showAdStatus");
                // Only Banner1, Interstitial1 and Native1 of MoPub are kept in fields.
                AdManager.mopubBannerId = mopubJson.getString("Banner1");
                mopubJson.getString("Banner2");
                AdManager.mopubInterstitialId = mopubJson.getString("Interstitial1");
                mopubJson.getString("Interstitial2");
                AdManager.mopubNativeId = mopubJson.getString("Native1");
                mopubJson.getString("Native2");
                Iterator<String> mopubKeys = mopubJson.keys();
                while (mopubKeys.hasNext()) {
                    String key = mopubKeys.next();
                    if (key.equalsIgnoreCase("Native3")) {
                        mopubJson.getString("Native3");
                    } else if (key.equalsIgnoreCase("NativeBanner1")) {
                        mopubJson.getString("NativeBanner1");
                    } else if (key.equalsIgnoreCase("NativeBanner2")) {
                        mopubJson.getString("NativeBanner2");
                    }
                }

                JSONObject placementJson = responseJson.getJSONObject("PLACEMENT");
                if (placementJson != null) {
                    Iterator<String> placementKeys = placementJson.keys();
                    while (placementKeys.hasNext()) {
                        String key = placementKeys.next();
                        if (key.equalsIgnoreCase("Custom")) {
                            // Custom is optional. When it is present, its ad_showAdStatus must
                            // read as an int, or the try ends before the lists.
                            AdManager.customShowAdStatus = responseJson.getJSONObject("PLACEMENT").getJSONObject("Custom").getInt("ad_showAdStatus");
                        }
                    }
                }

                // Each list is replaced only when its key is present and non-empty. Otherwise the
                // previous static list stays.
                Iterator<String> keys = responseJson.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    if (key.equalsIgnoreCase("MORE_APP")) {
                        JSONArray moreAppsArray = responseJson.getJSONArray("MORE_APP");
                        if (moreAppsArray != null && moreAppsArray.length() != 0) {
                            AdManager.moreApps = new ArrayList<>();
                            // The new list is assigned before it is filled, so an entry missing a
                            // field throws and leaves the entries added so far.
                            for (int i = 0; i < moreAppsArray.length(); i++) {
                                JSONObject appObj = moreAppsArray.getJSONObject(i);
                                AdManager.moreApps.add(new AppInfo(
                                        appObj.getString("app_id"),
                                        appObj.getString("app_name"),
                                        appObj.getString("app_packageName"),
                                        appObj.getString("app_logo"),
                                        appObj.getString("app_status"),
                                        appObj.getString("ads_logo"),
                                        appObj.getString("ads_cover"),
                                        appObj.getString("ads_summary")
                                ));
                            }
                        }
                    } else if (key.equalsIgnoreCase("GAMES")) {
                        JSONArray gamesArray = responseJson.getJSONArray("GAMES");
                        if (gamesArray != null && gamesArray.length() != 0) {
                            AdManager.games = new ArrayList<>();
                            // Games follow the same rule: a partial list remains if an entry lacks
                            // any of its nine fields.
                            for (int i = 0; i < gamesArray.length(); i++) {
                                JSONObject gameObj = gamesArray.getJSONObject(i);
                                AdManager.games.add(new GameInfo(
                                        gameObj.getString("id"),
                                        gameObj.getString("name"),
                                        gameObj.getString("summary"),
                                        gameObj.getString("url"),
                                        gameObj.getString("logo"),
                                        gameObj.getString("banner"),
                                        gameObj.getString("native"),
                                        gameObj.getString("full_screen"),
                                        gameObj.getString("cta")
                                ));
                            }
                        }
                    }
                }
            } catch (Exception e) {
            }

            // Parse errors were swallowed above, so routing uses whatever static values are set
            // now, whether new or from earlier.
            if (AdManager.redirectOtherAppStatus == 1) {
                // The package name comes from the preferences copy, which is refreshed only if
                // parsing reached the commit.
                String storedPkg = AdManager.prefs.getString("app_newPackageName", "");
                ((SplashFlowController) callback).showInstallDialog(storedPkg);
            } else {
                if (AdManager.updateAppDialogStatus == 1) {
                    boolean needUpdate = false;
                    // Both the static flag and its preference copy must be 1, and the copy
                    // defaults to 0 when absent.
                    if (AdManager.prefs.getInt("app_updateAppDialogStatus", 0) == 1) {
                        // For example, a stored '5,7' with versionCode 7 splits to ['5','7'] and
                        // matches '7'. A stored '5, 7' gives ' 7', which does not match.
                        String[] versions = AdManager.prefs.getString("app_versionCode", "").split(",");
                        if (versions != null) {
                            String first = versions[0];
                        }

                        try {
                            if (Arrays.asList(versions).contains("" + versionCode)) {
                                needUpdate = true;
                            }
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    // The update dialog ends the flow: there is no next screen and no AdMob setup,
                    // and a pending interstitial callback is left as it is.
                    if (needUpdate) {
                        String updateUrl = new StringBuilder("https://play.google.com/store/apps/details?id=")
                                .append(adManager.context.getPackageName())
                                .toString();
                        ((SplashFlowController) callback).showUpdateDialog(updateUrl);
                        return;
                    }
                }

                // The next screen is requested before the AdMob setup below, which then runs in
                // this same call.
                callback.openNextScreen();
                Context ctx = adManager.context;
                if (AdManager.admobShowAdStatus == 1) {
                    LogAdListener logListener = new LogAdListener();
                    h0_2 adMob = h0_2.a();
                    // All three branches run under the lock on b, so only one caller can enter the
                    // last branch, which sets d before its setup steps.
                    synchronized (adMob.b) {
                        if (adMob.d) {
                            h0_2.a().a.add(logListener);
                        } else if (adMob.e) {
                            // When e is set, the listener is called at once with the result of
                            // c(), and no setup runs.
                            logListener.onAdLog(adMob.c());
                        } else {
                            adMob.d = true;
                            h0_2.a().a.add(logListener);
                            // A null context throws IllegalArgumentException out of onResponse
                            // after d is set and the listener is added, so later calls take the
                            // first branch.
                            if (ctx == null) {
                                throw new IllegalArgumentException("Context cannot be null.");
                            } else {
                                try {
                                    // AdsRuntime.instance is created once and reused on later
                                    // passes.
                                    if (AdsRuntime.instance == null) {
                                        AdsRuntime.instance = new AdsRuntime(12);
                                    }

                                    AdsRuntime.instance.initialize(ctx, null);
                                    adMob.d(ctx);
                                    adMob.c.k1(new InitCompletionListener(adMob));
                                    adMob.c.J0(new AdapterCreator());
                                    adMob.c.b();
                                    adMob.c.R0(null, ObjectWrapper.wrap(null));
                                    adMob.f.getClass();
                                    Flags.init(ctx);
                                    // The notifier is posted to the main thread only when the flag
                                    // reads false and b() does not end in '0'.
                                    if (!FlagStore.instance.reader.read(Flags.initCheckFlag).booleanValue() && !adMob.b().endsWith("0")) {
                                        AdsLogger.log(Log.ERROR);
                                        adMob.g = new AdsRuntime(adMob);
                                        MainThread.handler.post(new InitNotifier(adMob, logListener));
                                    }
                                } catch (RemoteException e) {
                                    // A RemoteException from any step above skips the remaining
                                    // steps and only logs at warning level.
                                    AdsLogger.log(Log.WARN);
                                }
                            }
                        }
                    }
                }

                // Any pending interstitial callback is run once and cleared. This happens only on
                // the next-screen path, after the AdMob branch.
                if (AdManager.interstitialCallback != null) {
                    AdManager.interstitialCallback.onClosed();
                    AdManager.interstitialCallback = null;
                }
            }
        }
    }
}
