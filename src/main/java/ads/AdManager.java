/*
 * Chooses and shows banner, native, interstitial and app-open ads, using settings from a JSON
 * response cached in the app's SharedPreferences. The constructor parses that JSON into static
 * fields and writes the display settings back to prefs under app_* keys. It also fills the static
 * moreApps and games lists that supply the in-house Custom ads. Each load call reads prefs, builds
 * an ordered platform queue and hands its head to a per-type dispatcher; a platform that is off or
 * has no unit id is dropped through the matching loadNext method, which tries the next one.
 * Counters starting at -1 drive the serial rotation and alternate Custom content between apps and
 * games, and most display paths cast the shared context field to Activity.
 */
package ads;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.gms.common.internal.Preconditions;
import com.midavia.all_keyboard_theam.R;
import com.mopub.mobileads.MoPubInterstitial;
import com.mopub.mobileads.MoPubView;
import com.mopub.nativeads.AdapterHelper;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.RequestParameters;
import com.mopub.nativeads.RequestParameters.NativeAdAsset;
import com.mopub.nativeads.ViewBinder;

import j7.ej;
import j7.fj;
import j7.hj;
import j7.nl;
import j7.ol;
import j7.pi;
import j7.ru;
import j7.vi;
import j7.vl;
import j7.wl;
import j7.xj;
import j7.zw;

import jp.wasabeef.glide.transformations.BlurTransformation;
import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Meant to be used as one shared object through getInstance. Most state is static, so even an
 * instance built directly with new shares the settings, counters, content lists and interstitial
 * listener with every other instance.
 */
public class AdManager {

    /**
     * Created lazily by getInstance and then kept for the rest of the process, together with the
     * Context held in its context field.
     */
    @SuppressLint("StaticFieldLeak")
    public static AdManager instance = null;

    public static String privacyPolicyLink = "";

    /**
     * The settings below are overwritten from APP_SETTINGS by the constructor. A key missing from
     * that object stops parsing, so that field and every later one keep their previous values.
     */
    public static int needInternet = 0;
    public static int updateAppDialogStatus = 0;
    public static String versionCode = "";
    public static int redirectOtherAppStatus = 0;
    public static String newPackageName = "";
    /**
     * When 1, showInterstitialPlatform shows a two-second countdown dialog before an Admob or
     * MoPub interstitial. Unlike most neighbouring settings, it is read from this field rather
     * than from prefs, and the constructor does not write it back.
     */
    public static int dialogBeforeAdShow = 0;
    /**
     * A value of 0 turns off loadBanner, loadNative, showInterstitialAd and loadAppOpenAd. It
     * defaults to 1, so ads are allowed until a cached response says otherwise.
     */
    public static int adShowStatus = 1;
    /**
     * A value of 0 means every platform in the list is tried in order; 1 means one platform is
     * picked by rotation and the rest follow as fallbacks. The load methods read prefs key
     * app_howShowAd, not this field.
     */
    public static int howShowAd = 0;
    public static String adPlatformSequence = "";
    public static String alternateAdShow = "";
    public static int mainClickCntSwAd = 0;
    public static int innerClickCntSwAd = 0;
    /**
     * Parsed with getInt but stored with putLong, so code reading it back from prefs must use
     * getLong under the same key.
     */
    public static long amDelay = 0L;

    public static int showAdLevel = 0;         // 0 -> Global Show Ad Settings & 1 for Individual Ads Settings

    /**
     * Per-type counterparts used when app_showAdLevel is 1. Each platform string is a
     * comma-separated list of names matched exactly by the dispatchers, for example
     * Admob,MoPub,Custom.
     */
    public static int nativeHowShowAd = 0;
    public static String nativePlatforms = "";
    public static int bannerHowShowAd = 0;
    public static String bannerPlatforms = "";
    public static int interstitialHowShowAd = 0;
    public static String interstitialPlatforms = "";

    /**
     * First unit ids from PLACEMENT.Admob. native1Id is the fallback loadNative uses when both ids
     * passed to it are empty.
     */
    public static String interstitial1Id = "";
    public static String banner1Id = "";
    public static String native1Id = "";
    public static String appOpen1Id = "";

    /**
     * Each platform flag must equal 1 for its branch in the dispatchers to run. Any other value
     * sends that platform down the loadNext path.
     */
    public static int admobShowAdStatus = 0;

    public static String mopubInterstitialId = "";
    public static String mopubBannerId = "";
    public static String mopubNativeId = "";

    public static int mopubShowAdStatus = 0;
    /**
     * Set only when PLACEMENT has a Custom entry. It also gates loadAppOpenAd, which dismisses at
     * once while this is 0.
     */
    public static int customShowAdStatus = 0;

    /**
     * Replaced on every getInstance call. Several display paths cast it to Activity, so it must be
     * an Activity whenever those paths run.
     */
    @SuppressLint("StaticFieldLeak")
    public Context context;
    /**
     * Opened on the preferences file named after the app package. Because it is static, it stays
     * set once any instance exists, and the load methods need it to be set.
     */
    public static SharedPreferences prefs;

    /**
     * Rotation counters start at -1 and are incremented before use, so the first call sees 0.
     * bannerCounter, nativeCounter and interstitialRotation pick the serial-wise platform; the
     * custom counters and appOpenCounter alternate Apps and Games through adTypes.
     */
    public static int bannerCounter = -1;
    public static int nativeCounter = -1;
    /**
     * Counts every showInterstitialAd call, shown or not, and drives the every-div-th throttle.
     * interstitialRotation, by contrast, advances only when an ad is actually attempted.
     */
    public static int interstitialRequestCount = -1;
    public static int interstitialRotation = -1;
    public static int customInterstitialCounter = -1;
    public static int appOpenCounter = -1;
    public static int customNativeCounter = -1;
    public static int customBannerCounter = -1;

    /**
     * Replaced only when the JSON holds a non-empty MORE_APP or GAMES array. Otherwise the
     * previous contents are kept, including contents left by an earlier instance, since both lists
     * are static.
     */
    public static ArrayList<AppInfo> moreApps = new ArrayList<>();
    public static ArrayList<GameInfo> games = new ArrayList<>();

    /**
     * Filled by the callback in showInterstitialAdUsingAdmob and cleared by its other override.
     * showInterstitialPlatform skips Admob while this is null.
     */
    public e6.a_2 interstitialAd;
    /**
     * Static and one-shot. The close paths in this class call onClosed and then set it to null, so
     * a stored listener hears at most one close from them. A new showInterstitialAd call replaces
     * whatever is stored.
     */
    public static AdCloseListener interstitialCallback;
    public boolean retryOnFailure;

    public String admobBannerUnitId;
    public String admobNativeUnitId;


    /**
     * A new banner view is built here on each Admob banner attempt. Only the latest one stays
     * referenced.
     */
    public w5.h_2 admobBannerView;

    /**
     * Passing unsetSlot as slotSetting makes the Custom dispatchers pick a template at random. Any
     * other value is used directly as the template index.
     */
    public static int unsetSlot = -1;
    public static int nativeSlotSetting = -1;
    public static int bannerSlotSetting = -1;

    /**
     * Template index last chosen by the Custom branch of the native and banner dispatchers.
     */
    public int nativeSlot = 0;
    public int bannerSlot = 0;
    /**
     * Static flag shared by every custom dialog. Each button sets it just before dismissing, and
     * the dismiss listener reads it to decide whether to open a store page or URL.
     */
    public static boolean adClicked = false;

    public MoPubInterstitial mopubInterstitial;

    public MoPubView mopubBannerView;
    public MoPubNative mopubNative;
    public AdapterHelper adapterHelper;
    /**
     * Rebuilt on every showInterstitialPlatform call. The countdown timers dismiss whichever
     * dialog this field holds when they finish.
     */
    public Dialog progressDialog;

    /**
     * Ordered fallback queues. Index 0 is the platform being tried now, and the loadNext methods
     * drop it before trying the next one.
     */
    public ArrayList<String> bannerPlatformList = new ArrayList<>();
    public ArrayList<String> nativePlatformList = new ArrayList<>();
    public ArrayList<String> interstitialPlatformList = new ArrayList<>();

    public String mopubBannerUnitId = "";
    public String mopubNativeUnitId = "";

    /**
     * Index order matters: an even counter value picks Apps and an odd one picks Games.
     */
    public String[] adTypes = {"Apps", "Games"};

    @SuppressLint("ApplySharedPref")
    public AdManager(Context context) {
        this.context = context;
        prefs = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE);
        // Key response holds the whole JSON document and must have been cached by other code. An
        // empty value skips all parsing and every field keeps its default.
        String jsonResponse = prefs.getString("response", "");
        if (!jsonResponse.isEmpty()) {
            try {
                JSONObject root = new JSONObject(jsonResponse);
                // org.json getJSONObject, getString and getInt throw when a key is absent, so
                // every key read directly here is required. The first missing one jumps straight
                // to the catch.
                JSONObject appSettings = root.getJSONObject("APP_SETTINGS");

                privacyPolicyLink = appSettings.getString("app_privacyPolicyLink");

                needInternet = appSettings.getInt("app_needInternet");
                updateAppDialogStatus = appSettings.getInt("app_updateAppDialogStatus");
                versionCode = appSettings.getString("app_versionCode");
                redirectOtherAppStatus = appSettings.getInt("app_redirectOtherAppStatus");
                newPackageName = appSettings.getString("app_newPackageName");
                dialogBeforeAdShow = appSettings.getInt("app_dialogBeforeAdShow");
                adShowStatus = appSettings.getInt("app_adShowStatus");
                howShowAd = appSettings.getInt("app_howShowAd");
                adPlatformSequence = appSettings.getString("app_adPlatformSequence");
                alternateAdShow = appSettings.getString("app_alernateAdShow");
                mainClickCntSwAd = appSettings.getInt("app_mainClickCntSwAd");
                innerClickCntSwAd = appSettings.getInt("app_innerClickCntSwAd");
                amDelay = appSettings.getInt("app_amDelay");
                showAdLevel = appSettings.getInt("app_showAdLevel");

                nativeHowShowAd = appSettings.getInt("app_nativehowShowAd");
                nativePlatforms = appSettings.getString("app_nativePlatforms");

                bannerHowShowAd = appSettings.getInt("app_bannerhowShowAd");
                bannerPlatforms = appSettings.getString("app_bannerPlatforms");

                interstitialHowShowAd = appSettings.getInt("app_interstitialhowShowAd");
                interstitialPlatforms = appSettings.getString("app_interstitialPlatforms");

                // The settings are mirrored into prefs because loadBanner, loadNative and
                // showInterstitialAd read them from prefs rather than from these static fields.
                SharedPreferences.Editor editor = prefs.edit();

                editor.putString("app_privacyPolicyLink", privacyPolicyLink);

                editor.putInt("app_needInternet", needInternet);
                editor.putInt("app_updateAppDialogStatus", updateAppDialogStatus);
                editor.putString("app_versionCode", versionCode);
                editor.putInt("app_redirectOtherAppStatus", redirectOtherAppStatus);
                editor.putString("app_newPackageName", newPackageName);
                editor.putInt("app_adShowStatus", adShowStatus);
                editor.putInt("app_howShowAd", howShowAd);
                editor.putString("app_adPlatformSequence", adPlatformSequence);
                editor.putString("app_alernateAdShow", alternateAdShow);
                editor.putInt("app_mainClickCntSwAd", mainClickCntSwAd);
                editor.putInt("app_innerClickCntSwAd", innerClickCntSwAd);
                editor.putLong("app_amDelay", amDelay);
                editor.putInt("app_showAdLevel", showAdLevel);

                editor.putInt("app_nativehowShowAd", nativeHowShowAd);
                editor.putString("app_nativePlatforms", nativePlatforms);
                editor.putInt("app_bannerhowShowAd", bannerHowShowAd);
                editor.putString("app_bannerPlatforms", bannerPlatforms);
                editor.putInt("app_interstitialhowShowAd", interstitialHowShowAd);
                editor.putString("app_interstitialPlatforms", interstitialPlatforms);

                // commit writes synchronously, so prefs are current before the constructor returns
                // and before any load call reads them.
                editor.commit();

                JSONObject admobJSONObject = root.getJSONObject("PLACEMENT").getJSONObject("Admob");
                admobShowAdStatus = admobJSONObject.getInt("ad_showAdStatus");
                // The result is discarded; the call only requires that AppID exists. The same
                // holds for Banner2, Interstitial2 and Native2 below, and any of them missing
                // stops parsing before the MoPub section.
                admobJSONObject.getString("AppID");

                banner1Id = admobJSONObject.getString("Banner1");
                admobJSONObject.getString("Banner2");
                interstitial1Id = admobJSONObject.getString("Interstitial1");
                admobJSONObject.getString("Interstitial2");
                native1Id = admobJSONObject.getString("Native1");
                admobJSONObject.getString("Native2");

                // Optional keys are found by iterating, so their absence throws nothing. Of the
                // optional keys, only AppOpen1 is kept.
                Iterator<String> admobKeys = admobJSONObject.keys();
                while (admobKeys.hasNext()) {
                    String key = admobKeys.next();
                    if (key.equalsIgnoreCase("Native3")) {
                        admobJSONObject.getString("Native3");
                    } else if (key.equalsIgnoreCase("AppOpen1")) {
                        appOpen1Id = admobJSONObject.getString("AppOpen1");
                    } else if (key.equalsIgnoreCase("RewardedVideo1")) {
                        admobJSONObject.getString("RewardedVideo1");
                    }
                }

                // MoPub

                JSONObject mopubJSONObject = root.getJSONObject("PLACEMENT").getJSONObject("MoPub");

                // The MoPub block follows the Admob rules: AppID, Banner2, Interstitial2 and
                // Native2 must exist even though only the first id of each kind is stored.
                mopubJSONObject.getString("AppID");

                mopubShowAdStatus = mopubJSONObject.getInt("ad_showAdStatus");

                mopubBannerId = mopubJSONObject.getString("Banner1");
                mopubJSONObject.getString("Banner2");
                mopubInterstitialId = mopubJSONObject.getString("Interstitial1");
                mopubJSONObject.getString("Interstitial2");
                mopubNativeId = mopubJSONObject.getString("Native1");
                mopubJSONObject.getString("Native2");

                // The optional MoPub keys are read, but none of their values is stored.
                Iterator<String> mopubKeys = mopubJSONObject.keys();
                while (mopubKeys.hasNext()) {
                    String key = mopubKeys.next();
                    if (key.equalsIgnoreCase("Native3")) {
                        mopubJSONObject.getString("Native3");
                    } else if (key.equalsIgnoreCase("NativeBanner1")) {
                        mopubJSONObject.getString("NativeBanner1");
                    } else if (key.equalsIgnoreCase("NativeBanner2")) {
                        mopubJSONObject.getString("NativeBanner2");
                    }
                }

                // Custom

                JSONObject placementJSONObject = root.getJSONObject("PLACEMENT");
                // Custom is optional. When it is absent, customShowAdStatus keeps its current
                // value, which starts at 0 and keeps Custom ads off.
                if (placementJSONObject != null) {
                    Iterator<String> placementKeys = placementJSONObject.keys();
                    while (placementKeys.hasNext()) {
                        String key = placementKeys.next();
                        if (key.equalsIgnoreCase("Custom")) {
                            customShowAdStatus = root.getJSONObject("PLACEMENT").getJSONObject("Custom").getInt("ad_showAdStatus");
                        }
                    }
                }

                // MORE_APP and GAMES are optional root arrays, and each entry becomes an AppInfo
                // or GameInfo. An entry missing a field aborts parsing, leaving the list with only
                // the entries read before it; for example, a failure at index 2 leaves two items.
                Iterator<String> rootKeys = root.keys();
                while (rootKeys.hasNext()) {
                    String key = rootKeys.next();
                    if (key.equalsIgnoreCase("MORE_APP")) {
                        JSONArray appsJSONArray = root.getJSONArray("MORE_APP");
                        // An empty array keeps the old list rather than clearing it.
                        if (appsJSONArray != null && appsJSONArray.length() != 0) {
                            moreApps = new ArrayList<>();
                            for (int i = 0; i < appsJSONArray.length(); i++) {
                                JSONObject app = appsJSONArray.getJSONObject(i);
                                moreApps.add(new AppInfo(app.getString("app_id"), app.getString("app_name"), app.getString("app_packageName"), app.getString("app_logo"), app.getString("app_status"), app.getString("ads_logo"), app.getString("ads_cover"), app.getString("ads_summary")));
                            }
                        }
                    } else if (key.equalsIgnoreCase("GAMES")) {
                        JSONArray gamesJSONArray = root.getJSONArray("GAMES");
                        if (gamesJSONArray != null && gamesJSONArray.length() != 0) {
                            games = new ArrayList<>();
                            for (int i = 0; i < gamesJSONArray.length(); i++) {
                                JSONObject game = gamesJSONArray.getJSONObject(i);
                                games.add(new GameInfo(game.getString("id"), game.getString("name"), game.getString("summary"), game.getString("url"), game.getString("logo"), game.getString("banner"), game.getString("native"), game.getString("full_screen"), game.getString("cta")));
                            }
                        }
                    }
                }

            } catch (Exception e) {
            }
        }
    }

    /**
     * Later calls only swap in the new context, so the JSON is parsed once per instance and the
     * context field always points at the latest caller. The Activity casts used by the display
     * paths depend on that caller being an Activity.
     */
    public static AdManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdManager(context);
        } else {
            instance.context = context;
        }
        return instance;
    }

    /**
     * slotSetting picks the custom banner template; pass unsetSlot for a random one. The unit ids are
     * stored before the early returns, so they are set even when no ad loads.
     */
    public void loadBanner(final ViewGroup adContainer, String admobBannerId, String mopubBannerId, int slotSetting) {
        this.admobBannerUnitId = admobBannerId;
        this.mopubBannerUnitId = mopubBannerId;
        bannerSlotSetting = slotSetting;
        // Only banners require a network connection here; loadNative and showInterstitialAd do not
        // check for one.
        if (!isNetworkConnected(context)) {
            return;
        }
        if (adShowStatus == 0) {
            return;
        }
        // Incremented only after both checks pass, so offline or disabled calls do not move the
        // serial rotation.
        bannerCounter++;
        int howShow = 0;
        String primaryPlatform = "";
        String alternate = "";
        // Settings come from prefs, which the constructor wrote. Before any response is cached,
        // every read falls back to 0 or an empty string; the global sequence is then empty and no
        // banner loads.
        int globalOrIndividual = prefs.getInt("app_showAdLevel", 0);
        if (globalOrIndividual == 1) {
            // Individual
            howShow = prefs.getInt("app_bannerhowShowAd", 0);
            // In individual mode a single platform string serves both roles. With howShow 0 it
            // becomes the in-order list; with howShow 1 it is the rotation source and alternate
            // stays empty.
            primaryPlatform = prefs.getString("app_bannerPlatforms", "");
            if (howShow == 0) {
                alternate = primaryPlatform;
                primaryPlatform = "";
            }
        } else {
            // Global
            howShow = prefs.getInt("app_howShowAd", 0);
            // Global mode takes the rotation source from app_alernateAdShow and the in-order
            // fallback list from app_adPlatformSequence.
            primaryPlatform = prefs.getString("app_alernateAdShow", "");
            alternate = prefs.getString("app_adPlatformSequence", "");
        }
        bannerPlatformList = new ArrayList<>();
        // In alternate mode every listed platform is tried in written order; for example,
        // MoPub,Admob loads MoPub first and reaches Admob only when MoPub is passed over. A
        // howShow other than 0 or 1, or an empty string for the chosen mode, leaves the list empty
        // and nothing loads.
        if (howShow == 0 && !alternate.isEmpty()) {
            // Alternate Banner Ad Showing
            String[] itemList = alternate.split(",");
            for (int j = 0; j < itemList.length; j++) {
                bannerPlatformList.add(itemList[j]);
            }
        } else if (howShow == 1 && !primaryPlatform.isEmpty()) {
            // Serial Wise Banner Ad Showing
            String[] itemList = primaryPlatform.split(",");
            int maxIndex = 10;
            // Serial-wise pick: only the entry at bannerCounter % itemList.length is added, and
            // the loop checks indexes 0 to 10 only. Example: "Admob,MoPub,Custom" with
            // bannerCounter 4 gives 4 % 3 = 1, so "MoPub" goes first. An index above 10 adds
            // nothing and leaves the list empty.
            for (int i = 0; i <= maxIndex; i++) {
                int index = bannerCounter % itemList.length;
                if (index == i) {
                    bannerPlatformList.add(itemList[i]);
                }
            }
            // Every alternate entry not equal to the picked platform is appended in order. Global
            // example: the pick is MoPub and the sequence is Admob,MoPub,Custom, giving MoPub,
            // Admob, Custom. In individual mode alternate is empty, and splitting an empty string
            // yields one empty entry, which the dispatcher then passes over as an unknown name.
            String[] alternateList = alternate.split(",");
            for (int k = 0; k < alternateList.length; k++) {
                if (bannerPlatformList.size() != 0) {
                    if (!bannerPlatformList.get(0).equals(alternateList[k])) {
                        bannerPlatformList.add(alternateList[k]);
                    }
                }
            }
        }
        // Only the head is loaded here; later entries are reached only through loadNextBanner.
        if (bannerPlatformList.size() != 0) {
            loadBannerAdPlatform(bannerPlatformList.get(0), adContainer);
        }

    }

    /**
     * Advances the banner queue by one: it drops the head and loads the new head, and does nothing
     * once the queue is empty. Each call consumes one entry, so two calls for a single failure
     * skip a platform.
     */
    public final void loadNextBanner(ViewGroup bannerContainer) {
        if (bannerPlatformList.size() != 0) {
            bannerPlatformList.remove(0);
            if (bannerPlatformList.size() != 0) {
                loadBannerAdPlatform(bannerPlatformList.get(0), bannerContainer);
            }
        }
    }

    /**
     * Builds nativePlatformList the same way loadBanner builds its list, with three differences:
     * there is no network check, the ids fall back to native1Id and mopubNativeId when both are
     * empty, and any Unity entry is removed.
     */
    public void loadNative(final ViewGroup adContainer, String nativeAdMobId, String mopubNativeId, int slotSetting) {
        this.admobNativeUnitId = nativeAdMobId;
        this.mopubNativeUnitId = mopubNativeId;
        nativeSlotSetting = slotSetting;
        if (adShowStatus == 0) {
            return;
        }
        // The fallback applies only when both ids are empty. Passing just one leaves the other
        // empty, and loadNativeAdPlatform then skips that platform.
        if (admobNativeUnitId.isEmpty() && mopubNativeUnitId.isEmpty()) {
            admobNativeUnitId = native1Id;
            mopubNativeUnitId = AdManager.mopubNativeId;
        }
        // No network check comes first, so the native rotation advances even while offline.
        nativeCounter++;
        int howShow = 0;
        String primaryPlatform = "";
        String alternate = "";
        int globalOrIndividual = prefs.getInt("app_showAdLevel", 0);
        if (globalOrIndividual == 1) {
            // Individual
            howShow = prefs.getInt("app_nativehowShowAd", 0);
            primaryPlatform = prefs.getString("app_nativePlatforms", "");
            if (howShow == 0) {
                alternate = primaryPlatform;
                primaryPlatform = "";
            }
        } else {
            // Global
            howShow = prefs.getInt("app_howShowAd", 0);
            primaryPlatform = prefs.getString("app_alernateAdShow", "");
            alternate = prefs.getString("app_adPlatformSequence", "");
        }
        nativePlatformList = new ArrayList<>();
        if (howShow == 0 && !alternate.isEmpty()) {
            // Alternate Native Ad Showing
            String[] itemList = alternate.split(",");
            for (int j = 0; j < itemList.length; j++) {
                nativePlatformList.add(itemList[j]);
            }
        } else if (howShow == 1 && !primaryPlatform.isEmpty()) {
            // Serial Wise Native Ad Showing
            String[] itemList = primaryPlatform.split(",");
            int maxIndex = 10;
            // This is the same serial-wise pick as for banners: the index is nativeCounter modulo
            // the list length, and only indexes 0 to 10 can match.
            for (int i = 0; i <= maxIndex; i++) {
                int index = nativeCounter % itemList.length;
                if (index == i) {
                    nativePlatformList.add(itemList[i]);
                }
            }
            String[] alternateList = alternate.split(",");
            for (int k = 0; k < alternateList.length; k++) {
                if (nativePlatformList.size() != 0) {
                    if (!nativePlatformList.get(0).equals(alternateList[k])) {
                        nativePlatformList.add(alternateList[k]);
                    }
                }
            }
        }
        // Unity entries are removed ignoring case. The i-- step rechecks the element that shifted
        // into slot i, so two adjacent Unity entries are both removed.
        for (int i = 0; i < nativePlatformList.size(); i++) {
            if (nativePlatformList.get(i).equalsIgnoreCase("Unity")) {
                nativePlatformList.remove(i);
                i--;
            }
        }
        if (nativePlatformList.size() != 0) {
            loadNativeAdPlatform(nativePlatformList.get(0), adContainer);
        }

    }

    public final void loadNextNative(ViewGroup nativeContainer) {
        if (nativePlatformList.size() != 0) {
            nativePlatformList.remove(0);
            if (nativePlatformList.size() != 0) {
                loadNativeAdPlatform(nativePlatformList.get(0), nativeContainer);
            }
        }
    }

    /**
     * Uses the platform ConnectivityManager, which requires the ACCESS_NETWORK_STATE permission.
     * The result is false when there is no active network or it is not connected.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context
                .getSystemService((Context.CONNECTIVITY_SERVICE));
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    /**
     * Shows a custom app-open dialog from moreApps or games and reports back through
     * adDismissListener.onAdDismissed. The listener fires at once when ads are off, Custom is off,
     * context is null or both lists are empty.
     */
    public void loadAppOpenAd(Context context, AdDismissListener adDismissListener) {
        // The counter advances before any check, so every call moves the Apps/Games alternation,
        // including calls that show nothing.
        appOpenCounter++;
        if (adShowStatus != 0) {
            if (customShowAdStatus == 0 || context == null) {
                adDismissListener.onAdDismissed();
                return;
            }
            // With both lists filled the type alternates: counter 0 gives Apps, 1 gives Games and
            // 2 gives Apps again. If the counter ever wraps to a negative value, the remainder is
            // negative, nothing matches, and the method returns without calling the listener.
            if (moreApps != null && moreApps.size() != 0 && games != null && games.size() != 0) {
                String adTypeToShow = "";
                for (int i = 0; i < adTypes.length; i++) {
                    if (appOpenCounter % adTypes.length == i) {
                        adTypeToShow = adTypes[i];
                        break;
                    }
                }
                if (adTypeToShow == null || adTypeToShow.isEmpty()) {
                    return;
                }
                if (adTypeToShow.equalsIgnoreCase("Apps")) {
                    if (moreApps == null || moreApps.size() == 0) {
                        return;
                    }
                    showAppOpenAppDialog(context, adDismissListener);
                } else if (adTypeToShow.equalsIgnoreCase("Games")) {
                    if (games == null || games.size() == 0) {
                        return;
                    }
                    showAppOpenGameDialog(context, adDismissListener);
                }
            } else if (moreApps != null && moreApps.size() != 0) {
                showAppOpenAppDialog(context, adDismissListener);
            } else if (games != null && games.size() != 0) {
                showAppOpenGameDialog(context, adDismissListener);
            } else {
                adDismissListener.onAdDismissed();
            }
        } else {
            adDismissListener.onAdDismissed();
        }
    }

    /**
     * Both ends are inclusive: randomInt(0, 4) returns one of 0 to 4. max - min + 1 must be
     * positive or nextInt throws, so an empty list's size - 1 of -1 would fail; callers check size
     * first. A new Random is created on each call.
     */
    public static int randomInt(int min, int max) {
        return new Random().nextInt((max - min) + 1) + min;
    }

    /**
     * An integer is drawn first, so randomFloat(4, 5) returns only 4.0 or 5.0, never a value in
     * between.
     */
    public static float randomFloat(int min, int max) {
        return ((new Random().nextInt((max - min) + 1) + min)) / 1f;
    }

    /**
     * Full-screen, non-cancelable dialog for a random moreApps entry. The back key cannot close
     * it, so Continue and Install are the only ways out. On dismiss the listener fires first, then
     * Install opens the store page.
     */
    public final void showAppOpenAppDialog(Context context, AdDismissListener adDismissListener) {
        // Reset because adClicked is static and may still be true from an earlier dialog.
        adClicked = false;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_app_open_app);
        // A transparent window background lets the layout draw its own background instead of the
        // theme's.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The dialog is shown before the views are filled; findViewById still works because
        // setContentView has already built them.
        dialog.show();
        AppInfo appInfo = null;
        String appPackageName = "";
        if (moreApps != null && moreApps.size() != 0) {
            // Picks an index from 0 to size - 1; for example, four apps give 0 to 3.
            int randomVal = randomInt(0, moreApps.size() - 1);
            appInfo = moreApps.get(randomVal);
            appPackageName = appInfo.packageName;
        }
        ImageView ivAppImage = dialog.findViewById(R.id.lao_img_app_logo);
        ImageView ivComLogo = dialog.findViewById(R.id.lao_img_Logo);

        ConstraintLayout continueLayout = dialog.findViewById(R.id.lao_cl_Continue);

        Button installNow = dialog.findViewById(R.id.lao_btn_Install);
        TextView tvAppName = dialog.findViewById(R.id.lao_tv_AppName);
        TextView tvDescription = dialog.findViewById(R.id.lao_tv_AppDescription);
        RatingBar rating = dialog.findViewById(R.id.lao_tv_Rate);

        continueLayout.setOnClickListener(v -> {
            adClicked = false;
            dialog.dismiss();
        });
        if (appInfo != null) {
            tvAppName.setText(appInfo.appName);
            tvDescription.setText(appInfo.description);
            rating.setRating(randomFloat(4, 5));
            // context must be an Activity here. Skipping the Glide loads for a finishing Activity
            // avoids starting requests tied to one that is going away.
            if (!((Activity) context).isFinishing()) {
                Glide.with(context).load(appInfo.logoUrl).into(ivAppImage);
                Glide.with(context).load(appInfo.logoUrl).into(ivComLogo);
            }
        }
        installNow.setOnClickListener(v -> {
            adClicked = true;
            dialog.dismiss();
        });
        final String url = appPackageName;
        // The store page opens with the context field rather than the argument, so it opens in
        // whichever Activity getInstance last received.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (adDismissListener != null) {
                    adDismissListener.onAdDismissed();
                }
                if (adClicked) {
                    openPlayStore(AdManager.this, url, AdManager.this.context);
                }
            }
        });
    }

    /**
     * Game version of showAppOpenAppDialog. adClicked is not reset on entry; every button sets it
     * before dismissing, which is enough because the dialog cannot be cancelled any other way. A
     * click opens the game URL through openUrl after the listener fires.
     */
    public final void showAppOpenGameDialog(Context context, AdDismissListener adDismissListener) {
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.layout_app_open_game);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        GameInfo gameInfo = null;
        String gameUrl = "";
        if (games != null && games.size() != 0) {
            int randomVal = randomInt(0, games.size() - 1);
            gameInfo = games.get(randomVal);
            gameUrl = gameInfo.url;
        }
        ImageView ivNative = dialog.findViewById(R.id.laog_img_Native);
        ImageView ivComLogo = dialog.findViewById(R.id.laog_img_Logo);
        TextView tvAppName = dialog.findViewById(R.id.laog_tv_GameName);
        TextView tvDescription = dialog.findViewById(R.id.laog_tv_Summary);
        ConstraintLayout continueLayout = dialog.findViewById(R.id.laog_cl_Continue);
        Button ctaBtn1 = dialog.findViewById(R.id.laog_btn_CTA1);
        ImageView loader = dialog.findViewById(R.id.laog_img_loader);
        if (gameInfo != null) {
            if (!((Activity) context).isFinishing()) {
                Glide.with(context).load(gameInfo.logoUrl).into(ivComLogo);
                // The anim_loader drawable plays in the loader view until onResourceReady hides
                // it.
                Glide.with(context).load(R.drawable.anim_loader).into(loader);
                Glide.with(context).load(gameInfo.nativeImageUrl).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loader.setVisibility(View.GONE);
                        // Returning false tells Glide the event was not consumed, so Glide still
                        // puts the drawable into ivNative.
                        return false;
                    }
                }).into(ivNative);
            }
            tvAppName.setText(gameInfo.name);
            ctaBtn1.setText(gameInfo.ctaText);
            // org.json getString turns a JSON null into the text null, so that text, in any case,
            // is treated the same as a missing summary.
            if (gameInfo.summary != null && !gameInfo.summary.isEmpty() && !gameInfo.summary.equalsIgnoreCase("null")) {
                tvDescription.setText(gameInfo.summary);
            } else {
                tvDescription.setText("");
            }
        }
        continueLayout.setOnClickListener(v -> {
            adClicked = false;
            dialog.dismiss();
        });
        ivNative.setOnClickListener(v -> {
            adClicked = true;
            dialog.dismiss();
        });
        ctaBtn1.setOnClickListener(v -> {
            adClicked = true;
            dialog.dismiss();
        });
        final String url = gameUrl;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (adDismissListener != null) {
                    adDismissListener.onAdDismissed();
                }
                if (adClicked) {
                    openUrl(url, context);
                }
            }
        });
    }

    /**
     * Entry point for interstitials. It stores the listener and retry flag, throttles by div,
     * builds interstitialPlatformList the same way loadBanner does and hands its head to
     * showInterstitialPlatform. When the request is skipped, listener is called directly, so it
     * must not be null.
     */
    public void showInterstitialAd(Context context, AdCloseListener listener, boolean retry, int div) {
        interstitialCallback = listener;
        retryOnFailure = retry;
        interstitialRequestCount++;
        // div 0 shows on every call; otherwise only every div-th request shows. With div 3, the
        // counter reads 0, 1, 2, 3 on the first four calls, so the first and fourth calls show and
        // the two between close at once.
        if (adShowStatus != 0 && (div == 0 || interstitialRequestCount % div == 0)) {
            // Advances only on attempted shows, so the serial rotation counts attempts, not
            // requests.
            interstitialRotation++;
            int howShow = 0;
            String primaryPlatform = "";
            String alternate = "";
            int globalOrIndividual = prefs.getInt("app_showAdLevel", 0);
            if (globalOrIndividual == 1) {
                // Individual
                howShow = prefs.getInt("app_interstitialhowShowAd", 0);
                primaryPlatform = prefs.getString("app_interstitialPlatforms", "");
                if (howShow == 0) {
                    alternate = primaryPlatform;
                    primaryPlatform = "";
                }
            } else {
                // Global
                howShow = prefs.getInt("app_howShowAd", 0);
                primaryPlatform = prefs.getString("app_alernateAdShow", "");
                alternate = prefs.getString("app_adPlatformSequence", "");
            }
            interstitialPlatformList = new ArrayList<>();
            if (howShow == 0 && !alternate.isEmpty()) {
                // Alternate Interstitial Ad Showing
                String[] itemList = alternate.split(",");
                for (int j = 0; j < itemList.length; j++) {
                    interstitialPlatformList.add(itemList[j]);
                }
            } else if (howShow == 1 && !primaryPlatform.isEmpty()) {
                // Serial Wise Interstitial Ad Showing
                String[] itemList = primaryPlatform.split(",");
                int maxIndex = 10;
                for (int i = 0; i <= maxIndex; i++) {
                    int index = interstitialRotation % itemList.length;
                    if (index == i) {
                        interstitialPlatformList.add(itemList[i]);
                    }
                }
                String[] alternateList = alternate.split(",");
                for (int k = 0; k < alternateList.length; k++) {
                    if (interstitialPlatformList.size() != 0) {
                        if (!interstitialPlatformList.get(0).equals(alternateList[k])) {
                            interstitialPlatformList.add(alternateList[k]);
                        }
                    }
                }
            } else {
                // Neither mode produced a list, so the caller is released now instead of waiting
                // for an ad that will never come.
                if (interstitialCallback != null) {
                    interstitialCallback.onClosed();
                    interstitialCallback = null;
                }
            }
            if (interstitialPlatformList.size() != 0) {
                showInterstitialPlatform(interstitialPlatformList.get(0), context);
            }
        } else {
            // Throttled or disabled requests close right away so the caller can carry on.
            listener.onClosed();
            interstitialCallback = null;
        }
    }

    /**
     * Opens url in a Custom Tab in the com.android.chrome package when that package is installed,
     * and otherwise with any activity that handles ACTION_VIEW. Every exception, including the
     * case where no activity matches, is printed and swallowed, so a bad URL does nothing.
     */
    public static void openUrl(String url, Context context) {
        try {

            PackageManager packageManager = context.getPackageManager();

            boolean isChromeInstalled;
            try {
                // getPackageInfo throws NameNotFoundException when the package is absent, and that
                // exception serves as the installed check.
                packageManager.getPackageInfo("com.android.chrome", PackageManager.GET_ACTIVITIES);
                isChromeInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
                isChromeInstalled = false;
            }
            if (isChromeInstalled) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Bundle extras = new Bundle();
                // Under the Custom Tabs protocol, the SESSION extra, even with a null binder, asks
                // the browser to open a tab. The toolbar is tinted with colorPrimary.
                extras.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(extras);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", context.getResources().getColor(R.color.colorPrimary));
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                // Naming the package keeps the intent from going to another browser or a chooser.
                intent.setPackage("com.android.chrome");
                // NEW_TASK is required because the activity is started from the application
                // context, not from an Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Context appContext = context.getApplicationContext();
                intent.setData(Uri.parse(url));
                appContext.startActivity(intent, null);
            } else {
                // Same intent with no target package, so the system picks the handler.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                Bundle extras = new Bundle();
                extras.putBinder("android.support.customtabs.extra.SESSION", null);
                intent.putExtras(extras);
                intent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR", context.getResources().getColor(R.color.colorPrimary));
                intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                Context appContext = context.getApplicationContext();
                intent.setData(Uri.parse(url));
                appContext.startActivity(intent, null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Custom app interstitial in a non-cancelable dialog. The close cross appears only after a
     * five-step animation chain. Dismissing calls interstitialCallback first, then opens the store
     * page if Install was pressed.
     */
    public final void showInterstitialAppOne(Context context) {
        adClicked = false;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.cust_interstitial_app_one);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        AppInfo appInfo = null;
        String appPackageName = "";
        if (moreApps != null && moreApps.size() != 0) {
            int randomVal = randomInt(0, moreApps.size() - 1);
            appInfo = moreApps.get(randomVal);
            appPackageName = appInfo.packageName;
        }
        ImageView ivAppImage = dialog.findViewById(R.id.cio_img_app_logo);
        ImageView ivCross = dialog.findViewById(R.id.cio_img_Close);
        Button installNow = dialog.findViewById(R.id.cio_btn_Install);
        TextView tvAppName = dialog.findViewById(R.id.cio_tv_AppName);
        TextView tvDescription = dialog.findViewById(R.id.cio_tv_AppDescription);
        LinearLayout llPlayStore = dialog.findViewById(R.id.cio_ll_PlayStore);
        ConstraintLayout countLayout = dialog.findViewById(R.id.ciao_cl_Count);
        TextView tvCount = dialog.findViewById(R.id.ciao_tv_Count);
        ivCross.setOnClickListener(v -> {
            adClicked = false;
            dialog.dismiss();
        });
        if (appInfo != null) {
            tvAppName.setText(appInfo.appName);
            tvDescription.setText(appInfo.description);
            if (!((Activity) context).isFinishing()) {
                Glide.with(context).load(appInfo.logoUrl).into(ivAppImage);
            }
        }
        dialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {

            }
        });
        // Four separate fade instances, one per view, so each can carry its own end listener that
        // starts the next step.
        Animation fadeInName = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        Animation fadeInDescription = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        Animation fadeInInstall = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        Animation fadeInStore = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        // Chain order: logo slides up, then name, description, store row and install button fade
        // in, and finally the close cross becomes visible.
        fadeInName.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvDescription.setVisibility(View.VISIBLE);
                tvDescription.setAnimation(fadeInDescription);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        fadeInDescription.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llPlayStore.setVisibility(View.VISIBLE);
                llPlayStore.setAnimation(fadeInStore);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        fadeInStore.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                installNow.setVisibility(View.VISIBLE);
                installNow.setAnimation(fadeInInstall);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        fadeInInstall.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivCross.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // The listener is attached just after startAnimation and still sees the end, because the
        // animation begins on the next drawing pass rather than inside startAnimation.
        Animation slideUp = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.slide_up);
        ivAppImage.startAnimation(slideUp);
        slideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvAppName.setVisibility(View.VISIBLE);
                tvAppName.setAnimation(fadeInName);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        installNow.setOnClickListener(v -> {
            adClicked = true;
            dialog.dismiss();
        });
        // Holds the package name, which openPlayStore turns into the store details URL.
        final String url = appPackageName;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                // The callback closes before the store opens, so the caller resumes even when the
                // user leaves for the store.
                if (interstitialCallback != null) {
                    interstitialCallback.onClosed();
                    interstitialCallback = null;
                }
                if (adClicked) {
                    openPlayStore(AdManager.this, url, AdManager.this.context);
                }

            }
        });
    }

    /**
     * Second custom app look. The background slides up while the logo slides and then shrinks;
     * only after the shrink ends do the cross and the close button become usable.
     */
    public final void showInterstitialAppSecond(Context context) {
        adClicked = false;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.cust_interstitial_app_second);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        AppInfo appInfo = null;
        String appPackageName = "";
        if (moreApps != null && moreApps.size() != 0) {
            int randomVal = randomInt(0, moreApps.size() - 1);
            appInfo = moreApps.get(randomVal);
            appPackageName = appInfo.packageName;
        }
        ConstraintLayout mainBackground = dialog.findViewById(R.id.cis_cv_MainBackground);
        TextView tvAppName = dialog.findViewById(R.id.cis_tv_AppName);
        TextView tvAppDescription = dialog.findViewById(R.id.cis_tv_Description);
        LinearLayout llInfo = dialog.findViewById(R.id.cis_ll_Info);
        ConstraintLayout llPlayStoreCount = dialog.findViewById(R.id.cis_cl_Count);
        TextView tvCount = dialog.findViewById(R.id.cis_tv_Count);
        ImageView ivAppImage = dialog.findViewById(R.id.cis_img_Logo);
        LinearLayout llPlayStoreLogo = dialog.findViewById(R.id.cis_ll_PlayStore);
        RatingBar rating = dialog.findViewById(R.id.cis_tv_Rate);
        LinearLayout llSupport = dialog.findViewById(R.id.cias_ll_Support);
        Button installNow = dialog.findViewById(R.id.cis_btn_Install);
        final Button buttonClose = dialog.findViewById(R.id.cis_btn_Close);
        // Disabled until scaleDown ends, so even once it is visible the button cannot dismiss the
        // dialog early.
        buttonClose.setEnabled(false);
        ImageView cross = dialog.findViewById(R.id.cis_img_Close);
        if (appInfo != null) {
            tvAppName.setText(appInfo.appName);
            tvAppDescription.setText(appInfo.description);
            rating.setRating(randomFloat(4, 5));
            if (!((Activity) context).isFinishing()) {
                Glide.with(context).load(appInfo.logoUrl).into(ivAppImage);
            }
        }
        Animation slideUp = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.slide_up);
        Animation slideUpLogo = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.slide_up_logo);
        Animation scaleDown = AnimationUtils.loadAnimation(context.getApplicationContext(), R.anim.scale_down);
        Animation fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        slideUpLogo.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                llSupport.setVisibility(View.GONE);
                ivAppImage.startAnimation(scaleDown);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        scaleDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // End of the last animation: hides the count area, shows the cross, and enables
                // the close button with its text turned black.
                llPlayStoreCount.setVisibility(View.GONE);
                cross.setVisibility(View.VISIBLE);
                buttonClose.setEnabled(true);
                buttonClose.setTextColor(context.getResources().getColor(R.color.black));
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // When slideUp starts on the first draw, its onAnimationStart starts slideUpLogo on the
        // logo, and the end of that leads on to scaleDown.
        mainBackground.startAnimation(slideUp);
        slideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ivAppImage.startAnimation(slideUpLogo);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                tvAppName.setVisibility(View.VISIBLE);
                llInfo.setVisibility(View.VISIBLE);
                installNow.setVisibility(View.VISIBLE);
                buttonClose.setVisibility(View.VISIBLE);
                llPlayStoreLogo.setVisibility(View.VISIBLE);

                // One fadeIn instance is started on five views. Its end listener is empty, so
                // nothing further follows the fade.
                tvAppName.startAnimation(fadeIn);
                llInfo.startAnimation(fadeIn);
                installNow.startAnimation(fadeIn);
                buttonClose.startAnimation(fadeIn);
                llPlayStoreLogo.startAnimation(fadeIn);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        cross.setOnClickListener(v -> {
            adClicked = false;
            dialog.dismiss();
        });

        final String url = appPackageName;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (interstitialCallback != null) {
                    interstitialCallback.onClosed();
                    interstitialCallback = null;
                }
                if (adClicked) {
                    openPlayStore(AdManager.this, url, AdManager.this.context);
                }

            }
        });

        installNow.setOnClickListener(v -> {
            adClicked = true;
            dialog.dismiss();
        });

        buttonClose.setOnClickListener(v -> {
            adClicked = false;
            dialog.dismiss();
        });
    }

    /**
     * Custom game interstitial. The same image is loaded twice, blurred as a full background and
     * with rounded corners in front. Tapping the image or the CTA marks a click, and dismissal
     * then opens the game URL with openUrl.
     */
    public final void showInterstitialGameOne(Context context) {
        adClicked = false;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.cust_interstitial_game_one);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();
        GameInfo gameInfo = null;
        String gameUrl = "";
        if (games != null && games.size() != 0) {
            int randomVal = randomInt(0, games.size() - 1);
            gameInfo = games.get(randomVal);
            gameUrl = gameInfo.url;
        }
        ImageView ivAppImage = dialog.findViewById(R.id.aigo_img_Interstitial);
        ConstraintLayout clDescription = dialog.findViewById(R.id.cigo_cl_Description);
        ImageView ivComLogo = dialog.findViewById(R.id.aigo_img_Logo);
        TextView tvAppName = dialog.findViewById(R.id.cigo_tv_GameName);
        TextView tvAppDescription = dialog.findViewById(R.id.cigo_tv_Summary);
        Button installNow = dialog.findViewById(R.id.cigo_btn_CTA);
        ImageView ivCross = dialog.findViewById(R.id.cigo_img_Close);
        ConstraintLayout clMain = dialog.findViewById(R.id.cigo_cl_MainLayout);
        ImageView loader = dialog.findViewById(R.id.aigo_img_loader);
        ImageView ivInterstitialBlur = dialog.findViewById(R.id.aigo_img_Background);
        if (gameInfo != null) {
            if (!((Activity) context).isFinishing()) {
                Glide.with(context).load(R.drawable.anim_loader).into(loader);
                // DiskCacheStrategy.ALL on both requests caches the source data, so the second
                // load of the same URL can come from disk. IMMEDIATE priority places both requests
                // ahead of normally prioritised loads.
                RequestBuilder<Drawable> blurRequest = Glide.with(context).load(gameInfo.interstitialImageUrl).diskCacheStrategy(DiskCacheStrategy.ALL);
                RequestBuilder<Drawable> priorityBlurRequest = blurRequest.priority(Priority.IMMEDIATE);
                // BlurTransformation(50, 4) blurs with radius 50 after downsampling by a factor of
                // 4.
                priorityBlurRequest.transform(new MultiTransformation<>(new BlurTransformation(50, 4))).into(ivInterstitialBlur);
                RequestBuilder<Drawable> imageRequest = Glide.with(context).load(gameInfo.interstitialImageUrl).priority(Priority.IMMEDIATE).diskCacheStrategy(DiskCacheStrategy.ALL);
                // RoundedCornersTransformation(20, 5) gives a 20-pixel corner radius with a
                // 5-pixel margin.
                imageRequest.transform(new MultiTransformation<>(new RoundedCornersTransformation(20, 5))).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loader.setVisibility(View.GONE);
                        return false;
                    }
                }).into(ivAppImage);
                Glide.with(context).load(gameInfo.logoUrl).into(ivComLogo);
            }
            tvAppName.setText(gameInfo.name);
            if (gameInfo.summary != null && !gameInfo.summary.isEmpty() && !gameInfo.summary.equalsIgnoreCase("null")) {
                tvAppDescription.setText(gameInfo.summary);
            } else {
                tvAppDescription.setText("");
            }
            installNow.setText(gameInfo.ctaText);
        }
        ivCross.setOnClickListener(v -> {
            adClicked = false;
            dialog.dismiss();
        });
        // Animation order: the image slides up, the description panel appears and slides down, and
        // then the close cross shows.
        Animation slideDown = AnimationUtils.loadAnimation(context, R.anim.slide_down);
        Animation slideUp = AnimationUtils.loadAnimation(context, R.anim.slide_up);
        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivCross.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        slideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                clDescription.setVisibility(View.VISIBLE);
                clDescription.startAnimation(slideDown);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        ivAppImage.startAnimation(slideUp);
        installNow.setOnClickListener(v -> {
            adClicked = true;
            dialog.dismiss();
        });
        ivAppImage.setOnClickListener(v -> {
            adClicked = true;
            dialog.dismiss();
        });
        final String url = gameUrl;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (interstitialCallback != null) {
                    interstitialCallback.onClosed();
                    interstitialCallback = null;
                }
                if (adClicked) {
                    // Uses the context argument this method captured, while the app dialogs use
                    // the context field.
                    openUrl(url, context);
                }

            }
        });

    }

    /**
     * Second game look. The animated panel slides up, both CTA buttons fade in, and the cross
     * appears when the fade ends. Both summary views and both CTA buttons get the same text.
     */
    public final void showInterstitialGameSecond(Context context) {
        adClicked = false;
        final Dialog dialog = new Dialog(context, android.R.style.Theme_Light);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.cust_interstitial_game_second);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.show();

        GameInfo gameInfo = null;
        String gameUrl = "";
        if (games != null && games.size() != 0) {
            int randomVal = randomInt(0, games.size() - 1);
            gameInfo = games.get(randomVal);
            gameUrl = gameInfo.url;
        }

        ConstraintLayout clAnim = dialog.findViewById(R.id.cigs_cl_AnimLayout);
        ImageView ivAppImage = dialog.findViewById(R.id.cigs_img_Native);
        ImageView ivComLogo = dialog.findViewById(R.id.aigo_img_Logo);
        TextView tvAppName = dialog.findViewById(R.id.cigs_tv_GameName);
        TextView tvAppDescription = dialog.findViewById(R.id.cigs_tv_Summary);
        TextView tvAppDescription1 = dialog.findViewById(R.id.cigs_tv_Summary1);
        Button installNow = dialog.findViewById(R.id.cigs_btn_CTA);
        Button installNow1 = dialog.findViewById(R.id.cigs_btn_CTA1);
        ImageView ivCross = dialog.findViewById(R.id.cis_img_Close);
        ConstraintLayout clMain = dialog.findViewById(R.id.cigs_cl_MainLayout);
        ImageView loader = dialog.findViewById(R.id.cigs_img_loader);
        if (gameInfo != null) {
            if (!((Activity) context).isFinishing()) {
                Glide.with(context).load(R.drawable.anim_loader).into(loader);
                Glide.with(context).load(gameInfo.logoUrl).into(ivComLogo);
                Glide.with(context).load(gameInfo.nativeImageUrl).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loader.setVisibility(View.GONE);
                        return false;
                    }
                }).into(ivAppImage);
            }
            tvAppName.setText(gameInfo.name);
            installNow.setText(gameInfo.ctaText);
            installNow1.setText(gameInfo.ctaText);
            if (gameInfo.summary != null && !gameInfo.summary.isEmpty() && !gameInfo.summary.equalsIgnoreCase("null")) {
                tvAppDescription.setText(gameInfo.summary);
                tvAppDescription1.setText(gameInfo.summary);
            } else {
                tvAppDescription.setText("");
                tvAppDescription1.setText("");
            }
        }
        ivCross.setOnClickListener(v -> {
            adClicked = false;
            dialog.dismiss();
        });
        Animation fadeIn = AnimationUtils.loadAnimation(context, R.anim.fade_in);
        fadeIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ivCross.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        Animation slideUp = AnimationUtils.loadAnimation(context, R.anim.slide_up);
        clAnim.startAnimation(slideUp);
        slideUp.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                installNow.setVisibility(View.VISIBLE);
                installNow1.setVisibility(View.VISIBLE);

                // One fadeIn runs on both buttons, so its single end listener decides when the
                // cross appears.
                installNow.startAnimation(fadeIn);
                installNow1.startAnimation(fadeIn);

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        ivAppImage.setOnClickListener(v -> {
            adClicked = true;
            dialog.dismiss();
        });
        installNow.setOnClickListener(v -> {
            adClicked = true;
            dialog.dismiss();
        });
        installNow1.setOnClickListener(v -> {
            adClicked = true;
            dialog.dismiss();
        });

        final String url = gameUrl;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                if (interstitialCallback != null) {
                    interstitialCallback.onClosed();
                    interstitialCallback = null;
                }
                if (adClicked) {
                    openUrl(url, context);
                }

            }
        });
    }

    /**
     * Starts a background load and shows nothing. interstitialAd is set only later, by the
     * callback, so an immediate showInterstitialAd may still find it null and move past Admob.
     */
    public final void showInterstitialAdUsingAdmob(Activity activity, final String adID) {
        final w5.e_2.a_2 builder = new w5.e_2.a_2();
        final w5.e_2 adRequest = new w5.e_2(builder);
        // The override a sets interstitialAd to null; the override b casts its argument to e6.a_2
        // and keeps it in interstitialAd.
        e6.a_2.a(activity, adID, adRequest,
                new AdConfigCallback(AdManager.this) {
                    @Override
                    public void a(w5.k_2 loadAdError) {
                        interstitialAd = null;
                    }

                    @Override
                    public void b(Object ad) {
                        e6.a_2 loadedAd = (e6.a_2) ad;
                        interstitialAd = loadedAd;
                        // Inside the anonymous class, this refers to the callback, so
                        // SplashSessionListener receives the callback rather than the manager.
                        loadedAd.b(new SplashSessionListener(this));
                    }
                });
    }

    /**
     * Dispatches one banner platform by exact, case-sensitive name. A platform whose flag is not
     * 1, an empty unit id, or an unknown name each go to loadNextBanner. The Custom branch shows
     * content directly and moves on only when both content lists are empty.
     */
    public void loadBannerAdPlatform(String platform, ViewGroup container) {
        if (platform.equals("Admob") && admobShowAdStatus == 1) {
            if (admobBannerUnitId.isEmpty() || admobShowAdStatus == 0) {
                loadNextBanner(container);
                return;
            }

            // The new banner view is not added to the container here; AdmobBannerListener receives
            // the container together with this manager.
            admobBannerView = new w5.h_2(context);
            admobBannerView.setAdUnitId(admobBannerUnitId);
            admobBannerView.setAdListener(new AdmobBannerListener(this, container));
            final w5.e_2.a_2 builder = new w5.e_2.a_2();
            final w5.e_2 adRequest = new w5.e_2(builder);
            // context must be an Activity here, or the cast throws before any request is made.
            Display display = ((Activity) context).getWindowManager()
                    .getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);

            float widthPixels = outMetrics.widthPixels;
            float density = outMetrics.density;

            // Width in dp: 1080 px at density 2.75 gives 392, truncated from 392.7.
            int adWidth = (int) (widthPixels / density);

            // Anchored adaptive banner size for the current width
            Resources resources;
            DisplayMetrics displayMetrics;
            int screenHeight;
            if (context != null && (resources = (context.getApplicationContext() != null ? context.getApplicationContext() : context)
                    .getResources()) != null && (displayMetrics = resources.getDisplayMetrics()) != null
                    && resources.getConfiguration() != null) {
                // Screen height in dp: 2200 px at density 2.75 gives 800. If any metrics step
                // returns null, the value falls back to -1.
                screenHeight = Math.round(displayMetrics.heightPixels / displayMetrics.density);
            } else {
                screenHeight = -1;
            }
            w5.f_2 adSize;
            if (screenHeight == -1) {
                // When the metrics cannot be read, the computed size is skipped and the static
                // w5.f_2.q is used instead.
                adSize = w5.f_2.q;
            } else {
                // The height cap is 15% of the screen height but never above 90; an 800 dp screen
                // gives min(90, 120) = 90.
                int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
                int adHeight;
                // Height bands by width: scaled 728x90 above 655 dp, a fixed 81 above 632, scaled
                // 468x60 above 526, a fixed 68 above 432, and scaled 320x50 otherwise. Width 392
                // gives round(392 / 320 * 50) = 61, and with a cap of 90 the final size is 392 x
                // 61.
                if (adWidth > 655) {
                    adHeight = Math.round((adWidth / 728.0F) * 90.0F);
                } else if (adWidth > 632) {
                    adHeight = 81;
                } else if (adWidth > 526) {
                    adHeight = Math.round((adWidth / 468.0F) * 60.0F);
                } else if (adWidth > 432) {
                    adHeight = 68;
                } else {
                    adHeight = Math.round((adWidth / 320.0F) * 50.0F);
                }
                // The lower bound of 50 applies after the cap, so a short screen still gets 50 dp:
                // a 300 dp screen caps at 45, which is raised to 50.
                adSize = new w5.f_2(adWidth, Math.max(Math.min(adHeight, maxHeight), 50));
            }
            adSize.d = true;

            admobBannerView.setAdSize(adSize);
            admobBannerView.a(adRequest);
        } else if (platform.equals("MoPub") && mopubShowAdStatus == 1) {
            if (mopubBannerUnitId.isEmpty() || mopubShowAdStatus == 0) {
                loadNextBanner(container);
                return;
            }
            // MATCH_VIEW sizes the banner to its view. BannerContainerListener receives the
            // container along with this manager.
            mopubBannerView = new MoPubView(context);
            mopubBannerView.setAdUnitId(mopubBannerUnitId);
            mopubBannerView.setAdSize(MoPubView.MoPubAdSize.MATCH_VIEW);
            mopubBannerView.setBannerAdListener(new BannerContainerListener(this, container));
            mopubBannerView.loadAd();
        } else if (platform.equals("Custom") && customShowAdStatus == 1) {
            // Advances only when Custom is actually tried, so Apps and Games alternate per Custom
            // attempt: 0 gives Apps, 1 gives Games.
            customBannerCounter++;

            // Both lists filled means alternating by counter; one filled list is always used; with
            // neither, the queue moves to the next platform.
            if (moreApps != null && moreApps.size() != 0 && games != null && games.size() != 0) {
                String adTypeToShow = "";
                for (int i = 0; i < adTypes.length; i++) {
                    if (customBannerCounter % adTypes.length == i) {
                        adTypeToShow = adTypes[i];
                        break;
                    }
                }
                if (adTypeToShow == null || adTypeToShow.isEmpty()) {
                    return;
                }
                if (adTypeToShow.equalsIgnoreCase("Apps")) {
                    if (moreApps == null) {
                        return;
                    }
                    // Slot 0 selects the first app banner template, and any other value selects
                    // template1. With unsetSlot the choice is random between the two.
                    bannerSlot = (bannerSlotSetting == unsetSlot) ? randomInt(0, 1) : bannerSlotSetting;
                    if (bannerSlot == 0) {
                        showBannerAppTemplate(container);
                    } else {
                        showBannerAppTemplate1(container);
                    }
                } else if (adTypeToShow.equalsIgnoreCase("Games")) {
                    if (games == null || games.size() == 0) {
                        return;
                    }
                    showBannerGameTemplate(container);
                }
            } else if (moreApps != null && moreApps.size() != 0) {
                bannerSlot = (bannerSlotSetting == unsetSlot) ? randomInt(0, 1) : bannerSlotSetting;
                if (bannerSlot == 0) {
                    showBannerAppTemplate(container);
                } else {
                    showBannerAppTemplate1(container);
                }
            } else if (games != null && games.size() != 0) {
                showBannerGameTemplate(container);
            } else {
                loadNextBanner(container);
            }
        } else {
            // Reached for an unknown name or for a platform whose flag is not 1.
            loadNextBanner(container);
        }

    }

    /**
     * Native counterpart of loadBannerAdPlatform, with the same name matching and the same
     * fall-through to loadNextNative. Admob and MoPub start requests whose listeners receive the
     * container, and Custom inflates one of the templates below.
     */
    public final void loadNativeAdPlatform(String platform, ViewGroup container) {
        if (platform.equals("Admob") && admobShowAdStatus == 1) {
            if (admobNativeUnitId.isEmpty() || admobShowAdStatus == 0) {
                loadNextNative(container);
                return;
            }
            // Fails fast with the given message when context is null, before any builder is
            // created.
            Preconditions.checkNotNull(context, "context cannot be null");

            fj clientFactory = hj.f.b;
            ru adapterCreator = new ru();
            Objects.requireNonNull(clientFactory);
            xj adLoaderBuilder = (xj) new ej(clientFactory, context, admobNativeUnitId, adapterCreator).d(context, false);
            // The container goes to NativeAdListener and ContainerFailListener; SilentAdListener
            // receives only the manager. All three are attached before the loader is built.
            final NativeAdListener nativeListener = new NativeAdListener(this, container);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adLoaderBuilder.Q4(new zw(nativeListener));
            } catch (RemoteException e) {
                h.j_2.e(Log.WARN);
            }
            final SilentAdListener silentListener = new SilentAdListener(this);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adLoaderBuilder.L4(new pi(silentListener));
            } catch (RemoteException e) {
                h.j_2.e(Log.WARN);
            }
            final ContainerFailListener failListener = new ContainerFailListener(this, container);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                adLoaderBuilder.L4(new pi(failListener));
            } catch (RemoteException e) {
                h.j_2.e(Log.WARN);
            }
            w5.d_2 adLoader = null;
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // If building the loader throws RemoteException, a loader made from vl and wl is
                // used instead, so adLoader is non-null when the request is sent.
                adLoader = new w5.d_2(context, adLoaderBuilder.b(), vi.a);
            } catch (RemoteException e) {
                h.j_2.e(Log.ERROR);
                adLoader = new w5.d_2(context, new vl(new wl()), vi.a);
            }

            nl requestBuilder = new nl();
            requestBuilder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            ol adRequest = new ol(requestBuilder);
            try {
                if (false) {
                    throw (RemoteException) null;
                }
                // The request is sent last, after every listener has been attached.
                adLoader.c.j0(adLoader.a.a(adLoader.b, adRequest));
            } catch (RemoteException e) {
                h.j_2.e(Log.ERROR);
            }
        } else if (platform.equals("MoPub") && mopubShowAdStatus == 1) {
            if (mopubNativeUnitId.isEmpty() || mopubShowAdStatus == 0) {
                loadNextNative(container);
                return;
            }
            // AdapterHelper, MoPubNative and the renderer are created anew on each attempt. The
            // renderer is registered before makeRequest so that a returned ad has this layout to
            // render into.
            adapterHelper = new AdapterHelper(context, 0, 2);
            NativeAdListener moPubListener = new NativeAdListener(this, container);
            mopubNative = new MoPubNative(context, mopubNativeUnitId, moPubListener);
            final ViewBinder viewBinder = new ViewBinder.Builder(R.layout.ads_native_mopub).mainImageId(R.id.native_ad_main_image).iconImageId(R.id.native_ad_icon_image).titleId(R.id.native_ad_title).textId(R.id.native_ad_text).build();
            MoPubStaticNativeAdRenderer moPubStaticNativeAdRenderer = new MoPubStaticNativeAdRenderer(viewBinder);
            mopubNative.registerAdRenderer(moPubStaticNativeAdRenderer);
            // Six assets are requested, while the binder maps only title, text, main image and
            // icon to views in ads_native_mopub.
            EnumSet<RequestParameters.NativeAdAsset> desiredAssets = EnumSet.of(NativeAdAsset.TITLE, NativeAdAsset.TEXT, NativeAdAsset.CALL_TO_ACTION_TEXT, NativeAdAsset.MAIN_IMAGE, NativeAdAsset.ICON_IMAGE, NativeAdAsset.STAR_RATING);
            RequestParameters requestParameters = new RequestParameters.Builder().desiredAssets(desiredAssets).build();
            mopubNative.makeRequest(requestParameters);
        } else if (platform.equals("Custom") && customShowAdStatus == 1) {
            // Advances only when Custom is tried, alternating Apps and Games exactly as for
            // banners.
            customNativeCounter++;

            if (moreApps != null && moreApps.size() != 0 && games != null && games.size() != 0) {
                String adTypeToShow = "";
                for (int i = 0; i < adTypes.length; i++) {
                    if (customNativeCounter % adTypes.length == i) {
                        adTypeToShow = adTypes[i];
                        break;
                    }
                }
                if (adTypeToShow == null || adTypeToShow.isEmpty()) {
                    return;
                }
                if (adTypeToShow.equalsIgnoreCase("Apps")) {
                    if (moreApps == null) {
                        return;
                    }
                    // Slots 0 to 4 select one of the five app templates. A fixed slot outside that
                    // range matches none, so nothing is shown and no next platform is tried.
                    nativeSlot = (nativeSlotSetting == unsetSlot) ? randomInt(0, 4) : nativeSlotSetting;
                    if (nativeSlot == 0) {
                        showNativeAppTemplate(container);
                    } else if (nativeSlot == 1) {
                        showNativeAppTemplate1(container);
                    } else if (nativeSlot == 2) {
                        showNativeAppTemplate2(container);
                    } else if (nativeSlot == 3) {
                        showNativeAppTemplate3(container);
                    } else if (nativeSlot == 4) {
                        showNativeAppTemplate4(container);
                    }
                } else if (adTypeToShow.equalsIgnoreCase("Games")) {
                    if (games == null || games.size() == 0) {
                        return;
                    }
                    // Games have three looks: slots 3 and 4 get their own templates, and any other
                    // value falls back to showNativeGameTemplate.
                    nativeSlot = (nativeSlotSetting == unsetSlot) ? randomInt(0, 4) : nativeSlotSetting;
                    if (nativeSlot == 3) {
                        showNativeGameTemplate3(container);
                    } else if (nativeSlot == 4) {
                        showNativeGameTemplate4(container);
                    } else {
                        showNativeGameTemplate(container);
                    }
                }
            } else if (moreApps != null && moreApps.size() != 0) {
                nativeSlot = (nativeSlotSetting == unsetSlot) ? randomInt(0, 4) : nativeSlotSetting;
                if (nativeSlot == 0) {
                    showNativeAppTemplate(container);
                } else if (nativeSlot == 1) {
                    showNativeAppTemplate1(container);
                } else if (nativeSlot == 2) {
                    showNativeAppTemplate2(container);
                } else if (nativeSlot == 3) {
                    showNativeAppTemplate3(container);
                } else if (nativeSlot == 4) {
                    showNativeAppTemplate4(container);
                }
            } else if (games != null && games.size() != 0) {
                nativeSlot = (nativeSlotSetting == unsetSlot) ? randomInt(0, 4) : nativeSlotSetting;
                if (nativeSlot == 3) {
                    showNativeGameTemplate3(container);
                } else if (nativeSlot == 4) {
                    showNativeGameTemplate4(container);
                } else {
                    showNativeGameTemplate(container);
                }
            } else {
                loadNextNative(container);
            }
        } else {
            loadNextNative(container);
        }
    }

    /**
     * Inflates the custom app banner for a random moreApps entry; tapping install opens its store
     * page. The view is added only to an empty container, so an existing child stays and the new
     * view is dropped.
     */
    public final void showBannerAppTemplate(ViewGroup adContainer) {
        if (moreApps == null || moreApps.size() == 0) {
            return;
        }
        int randomVal = randomInt(0, moreApps.size() - 1);
        final AppInfo appInfo = moreApps.get(randomVal);
        // Inflated without a parent, so its layout params are set by the container when the view
        // is added.
        View adView = LayoutInflater.from(context).inflate(R.layout.layout_custom_banner_app_template, null, false);
        ImageView ivLogo = adView.findViewById(R.id.lcba_img_Logo);
        TextView btnInstall = adView.findViewById(R.id.lcba_tv_InstallNow);
        TextView tvAppName = adView.findViewById(R.id.lcba_tv_AppName);
        TextView tvDescription = adView.findViewById(R.id.lcba_tv_Description);
        tvDescription.setText(appInfo.description);
        tvAppName.setText(appInfo.appName);
        // context is cast to Activity here, so it must be an Activity even when only inflating.
        if (!((Activity) context).isFinishing()) {
            Glide.with(context).load(appInfo.logoUrl).into(ivLogo);
        }
        btnInstall.setOnClickListener(v -> openPlayStore(AdManager.this, appInfo.packageName, context));
        if (adContainer != null) {
            if (adContainer.getChildCount() == 0) {
                adContainer.addView(adView);
            }
        }
    }

    /**
     * Same as showBannerAppTemplate, but shows a star rating of 4 or 5 in place of the
     * description.
     */
    public final void showBannerAppTemplate1(ViewGroup adContainer) {
        if (moreApps == null || moreApps.size() == 0) {
            return;
        }
        int randomVal = randomInt(0, moreApps.size() - 1);
        final AppInfo appInfo = moreApps.get(randomVal);
        View adView = LayoutInflater.from(context).inflate(R.layout.layout_custom_banner_app_template1, null, false);
        ImageView ivLogo = adView.findViewById(R.id.lcba1_img_Logo);
        TextView btnInstall = adView.findViewById(R.id.lcba1_tv_InstallNow);
        TextView tvAppName = adView.findViewById(R.id.lcba1_tv_AppName);
        RatingBar rating = adView.findViewById(R.id.lecna1_tv_Rate);
        tvAppName.setText(appInfo.appName);
        rating.setRating(randomFloat(4, 5));
        if (!((Activity) context).isFinishing()) {
            Glide.with(context).load(appInfo.logoUrl).into(ivLogo);
        }
        btnInstall.setOnClickListener(v -> openPlayStore(AdManager.this, appInfo.packageName, context));
        if (adContainer != null) {
            if (adContainer.getChildCount() == 0) {
                adContainer.addView(adView);
            }
        }
    }

    /**
     * Shows the game's bannerImageUrl; tapping the image opens the game URL through openUrl.
     */
    public final void showBannerGameTemplate(ViewGroup adContainer) {
        if (games == null || games.size() == 0) {
            return;
        }
        int randomVal = randomInt(0, games.size() - 1);
        final GameInfo gameInfo = games.get(randomVal);
        View adView = LayoutInflater.from(context).inflate(R.layout.layout_custom_banner_game_template, null, false);
        ImageView ivGame = adView.findViewById(R.id.lcbg_img_BannerGame);
        if (!((Activity) context).isFinishing()) {
            Glide.with(context).load(gameInfo.bannerImageUrl).into(ivGame);
        }
        ivGame.setOnClickListener(v -> openUrl(gameInfo.url, context));
        if (adContainer != null) {
            if (adContainer.getChildCount() == 0) {
                adContainer.addView(adView);
            }
        }
    }

    /**
     * Custom native for a random app: cover image with a spinner, logo, name, description and
     * install button. An app without a coverUrl gets showErrorNativeAppTemplate instead, which
     * receives the same AppInfo.
     */
    public final void showNativeAppTemplate(ViewGroup adContainer) {
        if (moreApps == null || moreApps.size() == 0) {
            return;
        }
        int randomVal = randomInt(0, moreApps.size() - 1);
        AppInfo appInfo = moreApps.get(randomVal);
        View adView = LayoutInflater.from(context).inflate(R.layout.layout_custom_native_app_template, null, false);
        ImageView ivCoverImage = adView.findViewById(R.id.lcna_img_Cover);
        ImageView ivComLogo = adView.findViewById(R.id.lcna_img_Logo);
        TextView tvAppName = adView.findViewById(R.id.lcna_tv_AppName);
        TextView btnInstall = adView.findViewById(R.id.lcna_tv_InstallNow);
        TextView tvDescription = adView.findViewById(R.id.lcna_tv_Description);
        ImageView loader = adView.findViewById(R.id.lcna_img_loader);
        String coverImage = appInfo.coverUrl;
        // Checked before any text is set, so the fallback template is filled from scratch.
        if (coverImage == null || coverImage.isEmpty()) {
            showErrorNativeAppTemplate(adContainer, appInfo);
            return;
        }
        tvDescription.setText(appInfo.description);
        tvAppName.setText(appInfo.appName);
        if (!((Activity) context).isFinishing()) {
            Glide.with(context).load(R.drawable.anim_loader).into(loader);
            Glide.with(context).load(appInfo.logoUrl).into(ivComLogo);
            // For URLs containing googleusercontent, the suffix =h220 is appended before loading;
            // other cover URLs load unchanged.
            if (appInfo.coverUrl.contains("googleusercontent")) {
                Glide.with(context).load(appInfo.coverUrl + "=h220").listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        // The spinner is hidden only from onResourceReady. If onLoadFailed is
                        // called instead, the spinner stays visible.
                        loader.setVisibility(View.GONE);
                        return false;
                    }
                }).into(ivCoverImage);
            } else {
                Glide.with(context).load(appInfo.coverUrl).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loader.setVisibility(View.GONE);
                        return false;
                    }
                }).into(ivCoverImage);
            }
        }
        btnInstall.setOnClickListener(v -> openPlayStore(AdManager.this, appInfo.packageName, context));
        if (adContainer != null) {
            if (adContainer.getChildCount() == 0) {
                adContainer.addView(adView);
            }
        }
    }

    /**
     * Variant without a description; the cover check and URL suffix rules are the same.
     */
    public final void showNativeAppTemplate1(ViewGroup adContainer) {
        if (moreApps == null || moreApps.size() == 0) {
            return;
        }
        int randomVal = randomInt(0, moreApps.size() - 1);
        final AppInfo appInfo = moreApps.get(randomVal);
        View adView = LayoutInflater.from(context).inflate(R.layout.layout_custom_native_app_template1, null, false);
        ImageView ivCoverImage = adView.findViewById(R.id.lcna1_img_Cover);
        ImageView ivComLogo = adView.findViewById(R.id.lcna1_img_Logo);
        TextView tvAppName = adView.findViewById(R.id.lcna1_tv_AppName);
        TextView btnInstall = adView.findViewById(R.id.lcna1_tv_InstallNow);
        ImageView loader = adView.findViewById(R.id.lcna1_img_loader);
        String coverImage = appInfo.coverUrl;
        if (coverImage == null || coverImage.isEmpty()) {
            showErrorNativeAppTemplate(adContainer, appInfo);
            return;
        }
        tvAppName.setText(appInfo.appName);
        if (!((Activity) context).isFinishing()) {
            Glide.with(context).load(appInfo.logoUrl).into(ivComLogo);
            Glide.with(context).load(R.drawable.anim_loader).into(loader);
            if (appInfo.coverUrl.contains("googleusercontent")) {
                Glide.with(context).load(appInfo.coverUrl + "=h220").listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loader.setVisibility(View.GONE);
                        return false;
                    }
                }).into(ivCoverImage);
            } else {
                Glide.with(context).load(appInfo.coverUrl).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loader.setVisibility(View.GONE);
                        return false;
                    }
                }).into(ivCoverImage);
            }
        }
        btnInstall.setOnClickListener(v -> openPlayStore(AdManager.this, appInfo.packageName, context));
        if (adContainer != null) {
            if (adContainer.getChildCount() == 0) {
                adContainer.addView(adView);
            }
        }
    }

    /**
     * Variant with a star rating of 4 or 5. The rating is set before the cover check, on a view
     * that is discarded if the fallback runs.
     */
    public final void showNativeAppTemplate2(ViewGroup adContainer) {
        if (moreApps == null || moreApps.size() == 0) {
            return;
        }
        int randomVal = randomInt(0, moreApps.size() - 1);
        final AppInfo appInfo = moreApps.get(randomVal);
        View adView = LayoutInflater.from(context).inflate(R.layout.layout_custom_native_app_template2, null, false);
        ImageView ivCoverImage = adView.findViewById(R.id.lcna2_img_Cover);
        ImageView ivComLogo = adView.findViewById(R.id.lcna2_img_Logo);
        TextView tvAppName = adView.findViewById(R.id.lcna2_tv_AppName);
        TextView btnInstall = adView.findViewById(R.id.lcna2_tv_InstallNow);
        ImageView loader = adView.findViewById(R.id.lcna2_img_loader);
        RatingBar rating = adView.findViewById(R.id.lcna2_tv_Rate);
        rating.setRating(randomFloat(4, 5));
        String coverImage = appInfo.coverUrl;
        if (coverImage == null || coverImage.isEmpty()) {
            showErrorNativeAppTemplate(adContainer, appInfo);
            return;
        }
        tvAppName.setText(appInfo.appName);
        if (!((Activity) context).isFinishing()) {
            Glide.with(context).load(appInfo.logoUrl).into(ivComLogo);
            Glide.with(context).load(R.drawable.anim_loader).into(loader);
            if (appInfo.coverUrl.contains("googleusercontent")) {
                Glide.with(context).load(appInfo.coverUrl + "=h220").listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loader.setVisibility(View.GONE);
                        return false;
                    }
                }).into(ivCoverImage);
            } else {
                Glide.with(context).load(appInfo.coverUrl).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loader.setVisibility(View.GONE);
                        return false;
                    }
                }).into(ivCoverImage);
            }
        }
        btnInstall.setOnClickListener(v -> openPlayStore(AdManager.this, appInfo.packageName, context));
        if (adContainer != null) {
            if (adContainer.getChildCount() == 0) {
                adContainer.addView(adView);
            }
        }
    }

    /**
     * Variant with name and description; the same cover rules apply.
     */
    public final void showNativeAppTemplate3(ViewGroup adContainer) {
        if (moreApps == null || moreApps.size() == 0) {
            return;
        }
        int randomVal = randomInt(0, moreApps.size() - 1);
        final AppInfo appInfo = moreApps.get(randomVal);
        View adView = LayoutInflater.from(context).inflate(R.layout.layout_custom_native_app_template3, null, false);
        ImageView ivCoverImage = adView.findViewById(R.id.lcna3_img_Cover);
        ImageView ivComLogo = adView.findViewById(R.id.lcna3_img_Logo);
        TextView tvAppName = adView.findViewById(R.id.lcna3_tv_AppName);
        TextView btnInstall = adView.findViewById(R.id.lcna3_tv_InstallNow);
        TextView tvDescription = adView.findViewById(R.id.lcna3_tv_Description);
        String coverImage = appInfo.coverUrl;
        ImageView loader = adView.findViewById(R.id.lcna3_img_loader);
        if (coverImage == null || coverImage.isEmpty()) {
            showErrorNativeAppTemplate(adContainer, appInfo);
            return;
        }
        tvAppName.setText(appInfo.appName);
        tvDescription.setText(appInfo.description);
        if (!((Activity) context).isFinishing()) {
            Glide.with(context).load(appInfo.logoUrl).into(ivComLogo);
            Glide.with(context).load(R.drawable.anim_loader).into(loader);
            if (appInfo.coverUrl.contains("googleusercontent")) {
                Glide.with(context).load(appInfo.coverUrl + "=h220").listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loader.setVisibility(View.GONE);
                        return false;
                    }
                }).into(ivCoverImage);
            } else {
                Glide.with(context).load(appInfo.coverUrl).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loader.setVisibility(View.GONE);
                        return false;
                    }
                }).into(ivCoverImage);
            }
        }
        btnInstall.setOnClickListener(v -> openPlayStore(AdManager.this, appInfo.packageName, context));
        if (adContainer != null) {
            if (adContainer.getChildCount() == 0) {
                adContainer.addView(adView);
            }
        }
    }

    /**
     * Fifth app look, with name and description; the same cover rules apply.
     */
    public final void showNativeAppTemplate4(ViewGroup adContainer) {
        if (moreApps == null || moreApps.size() == 0) {
            return;
        }
        int randomVal = randomInt(0, moreApps.size() - 1);
        final AppInfo appInfo = moreApps.get(randomVal);
        View adView = LayoutInflater.from(context).inflate(R.layout.layout_custom_native_app_template4, null, false);
        ImageView ivCoverImage = adView.findViewById(R.id.lcna4_img_Cover);
        ImageView ivComLogo = adView.findViewById(R.id.lcna4_img_Logo);
        TextView tvAppName = adView.findViewById(R.id.lcna4_tv_AppName);
        TextView btnInstall = adView.findViewById(R.id.lcna4_tv_InstallNow);
        TextView tvDescription = adView.findViewById(R.id.lcna4_tv_Description);
        ImageView loader = adView.findViewById(R.id.lcna4_img_loader);
        String coverImage = appInfo.coverUrl;
        if (coverImage == null || coverImage.isEmpty()) {
            showErrorNativeAppTemplate(adContainer, appInfo);
            return;
        }
        tvAppName.setText(appInfo.appName);
        tvDescription.setText(appInfo.description);
        if (!((Activity) context).isFinishing()) {
            Glide.with(context).load(appInfo.logoUrl).into(ivComLogo);
            Glide.with(context).load(R.drawable.anim_loader).into(loader);
            if (appInfo.coverUrl.contains("googleusercontent")) {
                Glide.with(context).load(appInfo.coverUrl + "=h220").listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loader.setVisibility(View.GONE);
                        return false;
                    }
                }).into(ivCoverImage);
            } else {
                Glide.with(context).load(appInfo.coverUrl).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        loader.setVisibility(View.GONE);
                        return false;
                    }
                }).into(ivCoverImage);
            }
        }
        btnInstall.setOnClickListener(v -> openPlayStore(AdManager.this, appInfo.packageName, context));
        if (adContainer != null) {
            if (adContainer.getChildCount() == 0) {
                adContainer.addView(adView);
            }
        }
    }

    /**
     * Fallback for apps without a cover: the logo is loaded into the cover slot and a star rating
     * of 4 or 5 is shown. Unlike the other templates, it adds its view even when the container
     * already has children.
     */
    public final void showErrorNativeAppTemplate(ViewGroup adContainer, final AppInfo appInfo) {
        View adView = LayoutInflater.from(context).inflate(R.layout.layout_error_custom_native_app_template, null, false);
        ImageView ivCoverImage = adView.findViewById(R.id.lecna_img_Cover);
        TextView tvAppName = adView.findViewById(R.id.lecna_tv_AppName);
        TextView btnInstall = adView.findViewById(R.id.lecna_tv_InstallNow);
        RatingBar rating = adView.findViewById(R.id.lecna_tv_Rate);
        rating.setRating(randomFloat(4, 5));
        ImageView loader = adView.findViewById(R.id.lecna_img_loader);
        tvAppName.setText(appInfo.appName);

        if (!((Activity) context).isFinishing()) {
            Glide.with(context).load(R.drawable.anim_loader).into(loader);
            Glide.with(context).load(appInfo.logoUrl).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    loader.setVisibility(View.GONE);
                    return false;
                }
            }).into(ivCoverImage);
        }
        btnInstall.setOnClickListener(v -> openPlayStore(AdManager.this, appInfo.packageName, context));
        if (adContainer != null) {
            adContainer.addView(adView);
        }
    }

    /**
     * Opens the store details page for appPkg. context must be an Activity: only
     * ActivityNotFoundException is caught, and it turns into a toast. An empty appPkg still builds
     * a URL ending in id=.
     */
    public static void openPlayStore(AdManager adManager, String appPkg, Context context) {

        String storeUrl = "https://play.google.com/store/apps/details?id=" + appPkg;
        Uri uri = Uri.parse(storeUrl);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            ((Activity) context).startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, " unable to find market app", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Reuses the first app native layout for a game: the CTA text and bg_btn_play replace the
     * install label and background, the native image fills the cover slot, and the button opens
     * the game URL.
     */
    public final void showNativeGameTemplate(ViewGroup adContainer) {
        if (games == null || games.size() == 0) {
            return;
        }
        int randomVal = randomInt(0, games.size() - 1);
        final GameInfo gameInfo = games.get(randomVal);
        View adView = LayoutInflater.from(context).inflate(R.layout.layout_custom_native_app_template, null, false);
        ImageView ivCoverImage = adView.findViewById(R.id.lcna_img_Cover);
        ImageView ivComLogo = adView.findViewById(R.id.lcna_img_Logo);
        TextView tvAppName = adView.findViewById(R.id.lcna_tv_AppName);
        TextView tvDescription = adView.findViewById(R.id.lcna_tv_Description);
        ConstraintLayout clMain = adView.findViewById(R.id.lcna_cl_MainLayout);
        TextView btnInstall = adView.findViewById(R.id.lcna_tv_InstallNow);
        ImageView loader = adView.findViewById(R.id.lcna_img_loader);
        tvDescription.setText(gameInfo.summary);
        tvAppName.setText(gameInfo.name);
        btnInstall.setText(gameInfo.ctaText);
        btnInstall.setBackgroundResource(R.drawable.bg_btn_play);
        if (!((Activity) context).isFinishing()) {
            Glide.with(context).load(gameInfo.logoUrl).into(ivComLogo);
            Glide.with(context).load(R.drawable.anim_loader).into(loader);
            Glide.with(context).load(gameInfo.nativeImageUrl).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    loader.setVisibility(View.GONE);
                    return false;
                }
            }).into(ivCoverImage);
        }
        btnInstall.setOnClickListener(v -> openUrl(gameInfo.url, context));
        if (adContainer != null) {
            if (adContainer.getChildCount() == 0) {
                adContainer.addView(adView);
            }
        }
    }

    /**
     * Game content in the third app layout, with the same CTA swap and URL handling as
     * showNativeGameTemplate.
     */
    public final void showNativeGameTemplate3(ViewGroup adContainer) {
        if (games == null || games.size() == 0) {
            return;
        }
        int randomVal = randomInt(0, games.size() - 1);
        final GameInfo gameInfo = games.get(randomVal);
        View adView = LayoutInflater.from(context).inflate(R.layout.layout_custom_native_app_template3, null, false);
        ImageView ivCoverImage = adView.findViewById(R.id.lcna3_img_Cover);
        ImageView ivComLogo = adView.findViewById(R.id.lcna3_img_Logo);
        TextView tvAppName = adView.findViewById(R.id.lcna3_tv_AppName);
        TextView tvDescription = adView.findViewById(R.id.lcna3_tv_Description);
        ConstraintLayout clMain = adView.findViewById(R.id.lcna3_cl_MainLayout);
        TextView btnInstall = adView.findViewById(R.id.lcna3_tv_InstallNow);
        ImageView loader = adView.findViewById(R.id.lcna3_img_loader);
        tvDescription.setText(gameInfo.summary);
        tvAppName.setText(gameInfo.name);
        btnInstall.setText(gameInfo.ctaText);
        btnInstall.setBackgroundResource(R.drawable.bg_btn_play);
        if (!((Activity) context).isFinishing()) {
            Glide.with(context).load(gameInfo.logoUrl).into(ivComLogo);
            Glide.with(context).load(R.drawable.anim_loader).into(loader);
            Glide.with(context).load(gameInfo.nativeImageUrl).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    loader.setVisibility(View.GONE);
                    return false;
                }
            }).into(ivCoverImage);
        }
        btnInstall.setOnClickListener(v -> openUrl(gameInfo.url, context));
        if (adContainer != null) {
            if (adContainer.getChildCount() == 0) {
                adContainer.addView(adView);
            }
        }
    }

    /**
     * Game content in the fourth app layout, with the same CTA swap and URL handling as
     * showNativeGameTemplate.
     */
    public final void showNativeGameTemplate4(ViewGroup adContainer) {
        if (games == null || games.size() == 0) {
            return;
        }
        int randomVal = randomInt(0, games.size() - 1);
        final GameInfo gameInfo = games.get(randomVal);
        View adView = LayoutInflater.from(context).inflate(R.layout.layout_custom_native_app_template4, null, false);
        ImageView ivCoverImage = adView.findViewById(R.id.lcna4_img_Cover);
        ImageView ivComLogo = adView.findViewById(R.id.lcna4_img_Logo);
        TextView tvAppName = adView.findViewById(R.id.lcna4_tv_AppName);
        TextView tvDescription = adView.findViewById(R.id.lcna4_tv_Description);
        ConstraintLayout clMain = adView.findViewById(R.id.lcna4_cl_MainLayout);
        TextView btnInstall = adView.findViewById(R.id.lcna4_tv_InstallNow);
        ImageView loader = adView.findViewById(R.id.lcna4_img_loader);
        tvDescription.setText(gameInfo.summary);
        tvAppName.setText(gameInfo.name);
        btnInstall.setText(gameInfo.ctaText);
        btnInstall.setBackgroundResource(R.drawable.bg_btn_play);
        if (!((Activity) context).isFinishing()) {
            Glide.with(context).load(gameInfo.logoUrl).into(ivComLogo);
            Glide.with(context).load(R.drawable.anim_loader).into(loader);
            Glide.with(context).load(gameInfo.nativeImageUrl).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                    loader.setVisibility(View.GONE);
                    return false;
                }
            }).into(ivCoverImage);
        }
        btnInstall.setOnClickListener(v -> openUrl(gameInfo.url, context));
        if (adContainer != null) {
            if (adContainer.getChildCount() == 0) {
                adContainer.addView(adView);
            }
        }
    }

    /**
     * Shows the interstitial for one platform, or passes to loadNextInterstitial when it cannot.
     * Admob needs a loaded interstitialAd. MoPub shows only when ready; otherwise it starts a load
     * and moves on at once. Custom opens one of four dialogs, whose dismissal closes the callback.
     */
    public final void showInterstitialPlatform(String platform, Context context) {
        // The progress dialog is built on every call but displayed only when dialogBeforeAdShow is
        // 1 on the Admob or MoPub path.
        progressDialog = new Dialog(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.ad_progress_dialog, null);
        progressDialog.setContentView(view);
        progressDialog.setCancelable(false);
        if (platform.equals("Admob") && admobShowAdStatus == 1 && interstitialAd != null) {
            if (dialogBeforeAdShow == 1) {
                progressDialog.show();
                final CircularProgressIndicator circularProgress = view.findViewById(R.id.circular_progress);
                circularProgress.f(0, 100);
                // Two-second countdown ticking every 10 ms: remaining / 2 runs from 100 down to
                // about 0. For example, 1500 ms left gives 150 / 2 = 75.
                new CountDownTimer(2000, 10) {
                    public void onTick(long millisUntilFinished) {
                        long remaining = millisUntilFinished / 10L;
                        circularProgress.f(remaining / 2, 100);
                    }

                    public void onFinish() {
                        progressDialog.dismiss();
                        // Uses the context field cast to Activity, not the context argument, so
                        // the field must still be an Activity when the timer ends.
                        interstitialAd.d((Activity) AdManager.this.context);
                    }
                }.start();
            } else {
                // Shown at once, again using the context field cast to Activity.
                interstitialAd.d((Activity) this.context);
            }
        } else if (platform.equals("MoPub") && mopubShowAdStatus == 1 && mopubInterstitial != null) {
            if (!mopubInterstitial.isReady()) {
                // The load serves a later request; this request moves on to the next platform
                // right away instead of waiting for it.
                mopubInterstitial.load();
                loadNextInterstitial(context);
            } else {
                if (dialogBeforeAdShow == 1) {
                    progressDialog.show();
                    final CircularProgressIndicator circularProgress = view.findViewById(R.id.circular_progress);
                    circularProgress.f(0, 100);
                    new CountDownTimer(2000, 10) {
                        public void onTick(long millisUntilFinished) {
                            long remaining = millisUntilFinished / 10L;
                            circularProgress.f(remaining / 2, 100);
                        }

                        public void onFinish() {
                            progressDialog.dismiss();
                            mopubInterstitial.show();
                        }
                    }.start();
                } else {
                    mopubInterstitial.show();
                }
            }
        } else if (platform.equals("Custom") && customShowAdStatus == 1) {
            customInterstitialCounter++;

            // Picks the first or the second look at random, 1 or 2 inclusive.
            int adLook = randomInt(1, 2);

            // With no custom content at all, the caller is closed here, so this branch does not
            // reach loadNextInterstitial.
            if (moreApps == null || moreApps.size() == 0) {
                if (games == null || games.size() == 0) {
                    if (interstitialCallback != null) {
                        interstitialCallback.onClosed();
                        interstitialCallback = null;
                    }
                    return;
                }
            }

            if (moreApps != null && moreApps.size() != 0 && games != null && games.size() != 0) {
                String adTypeToShow = "";
                for (int i = 0; i < adTypes.length; i++) {
                    if (customInterstitialCounter % adTypes.length == i) {
                        adTypeToShow = adTypes[i];
                        break;
                    }
                }
                if (adTypeToShow == null || adTypeToShow.isEmpty()) {
                    return;
                }
                if (adTypeToShow.equalsIgnoreCase("Apps")) {
                    if (moreApps == null) {
                        return;
                    }
                    if (adLook == 1) {
                        // The dialogs get the context field rather than the argument, so they open
                        // in the Activity that getInstance last received.
                        showInterstitialAppOne(this.context);
                    } else if (adLook == 2) {
                        showInterstitialAppSecond(this.context);
                    }
                } else if (adTypeToShow.equalsIgnoreCase("Games")) {
                    if (games == null || games.size() == 0) {
                        return;
                    }
                    if (adLook == 1) {
                        showInterstitialGameOne(this.context);
                    } else if (adLook == 2) {
                        showInterstitialGameSecond(this.context);
                    }
                }
            } else if (moreApps != null && moreApps.size() != 0) {
                if (adLook == 1) {
                    showInterstitialAppOne(this.context);
                } else if (adLook == 2) {
                    showInterstitialAppSecond(this.context);
                }
            } else if (games != null && games.size() != 0) {
                if (adLook == 1) {
                    showInterstitialGameOne(this.context);
                } else if (adLook == 2) {
                    showInterstitialGameSecond(this.context);
                }
            } else {
                loadNextInterstitial(context);
            }
        } else {
            loadNextInterstitial(context);
        }
    }

    /**
     * Drops the platform that just failed and tries the next one, or releases the stored listener
     * when none is left.
     */
    public final void loadNextInterstitial(Context context) {
        if (interstitialPlatformList.size() != 0) {
            interstitialPlatformList.remove(0);
            if (interstitialPlatformList.size() != 0) {
                showInterstitialPlatform(interstitialPlatformList.get(0), context);
                return;
            }
        }
        // The list ran out, or was already empty on entry: no ad will be shown, so the listener is
        // closed, with or without retryOnFailure.
        clearInterstitialCallback();
    }

    /**
     * A second call finds the field null and does nothing, so it is harmless to call after a close
     * has already happened.
     */
    public void clearInterstitialCallback() {
        if (interstitialCallback != null) {
            interstitialCallback.onClosed();
            interstitialCallback = null;
        }
    }

    /**
     * Callers implement onClosed to resume their flow once an interstitial ends, is skipped, or
     * has no platform left to try.
     */
    public interface AdCloseListener {
        void onClosed();
    }

    /**
     * Base for the callbacks passed to e6.a_2.a. It keeps a reference to the manager that created
     * it, so overrides can reach that manager.
     */
    public static abstract class AdConfigCallback extends e6.b_2 {
        public final AdManager adManager;

        public AdConfigCallback(AdManager adManager) {
            this.adManager = adManager;
        }
    }
}
