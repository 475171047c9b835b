/*
 * Builds the settings reply the app's ad code reads, installs it for AdManager and steps past the
 * app-open dialog in Robolectric tests. reply nests the app settings, the per-network placements,
 * one more-app entry and one game under the root keys. storeReply writes the reply's string into
 * the package-named preferences and rebuilds the static AdManager singleton, so a test calls it
 * before it drives ad code.
 */
package support;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;

import com.midavia.all_keyboard_theam.R;

import org.robolectric.shadows.ShadowDialog;

import org.json.JSONArray;
import org.json.JSONObject;

import ads.AdManager;

/**
 * Settings replies as the server sends them, and the reset of the app's static state between tests.
 */
public final class Fixtures {
    private Fixtures() {
    }

    /** A full reply; platforms is the ad platform sequence, e.g. "Admob,Custom". */
    public static JSONObject reply(String platforms, int adShowStatus) throws Exception {
        // Every switch is off or empty except adShowStatus, and the one platforms string fills the
        // general sequence and the native, banner and interstitial lists alike, so
        // reply("Admob,Custom", 1) gives all four the value Admob,Custom.
        JSONObject app = new JSONObject()
                .put("app_privacyPolicyLink", "https://example.invalid/privacy")
                .put("app_needInternet", "0")
                .put("app_updateAppDialogStatus", 0)
                .put("app_versionCode", "")
                .put("app_redirectOtherAppStatus", 0)
                .put("app_newPackageName", "")
                .put("app_dialogBeforeAdShow", 0)
                .put("app_adShowStatus", adShowStatus)
                .put("app_howShowAd", 0)
                .put("app_adPlatformSequence", platforms)
                .put("app_alernateAdShow", "")
                .put("app_mainClickCntSwAd", 0)
                .put("app_innerClickCntSwAd", 0)
                .put("app_amDelay", 0)
                .put("app_showAdLevel", 0)
                .put("app_nativehowShowAd", 0)
                .put("app_nativePlatforms", platforms)
                .put("app_bannerhowShowAd", 0)
                .put("app_bannerPlatforms", platforms)
                .put("app_interstitialhowShowAd", 0)
                .put("app_interstitialPlatforms", platforms);
        // Both networks are switched on with ad_showAdStatus 1, and MoPub's unit ids carry an m
        // prefix, so a test can tell from an id which network it came from.
        JSONObject admob = new JSONObject().put("ad_showAdStatus", 1).put("AppID", "a")
                .put("Banner1", "b1").put("Banner2", "b2").put("Interstitial1", "i1")
                .put("Interstitial2", "i2").put("Native1", "n1").put("Native2", "n2");
        JSONObject mopub = new JSONObject().put("ad_showAdStatus", 1).put("AppID", "a")
                .put("Banner1", "mb1").put("Banner2", "mb2").put("Interstitial1", "mi1")
                .put("Interstitial2", "mi2").put("Native1", "mn1").put("Native2", "mn2");
        // Custom has only its status and no unit ids.
        JSONObject placement = new JSONObject().put("Admob", admob).put("MoPub", mopub)
                .put("Custom", new JSONObject().put("ad_showAdStatus", 1));
        JSONArray apps = new JSONArray().put(new JSONObject().put("app_id", "1").put("app_name", "Other App")
                .put("app_packageName", "com.example.other").put("app_logo", "").put("app_status", "1")
                .put("ads_logo", "").put("ads_cover", "").put("ads_summary", "Another app"));
        JSONArray games = new JSONArray().put(new JSONObject().put("id", "1").put("name", "A Game")
                .put("summary", "Fun").put("url", "https://example.invalid/game").put("logo", "")
                .put("banner", "").put("native", "").put("full_screen", "").put("cta", "Play"));
        return new JSONObject().put("STATUS", true).put("APP_SETTINGS", app).put("PLACEMENT", placement)
                .put("MORE_APP", apps).put("GAMES", games).put("EXTRA_DATA", new JSONObject());
    }

    /** Presses Continue on the custom app-open dialog (app or game) that is showing. */
    public static void continueAppOpenDialog() {
        // This is null when no dialog has been shown, and then the next line throws.
        Dialog dialog = ShadowDialog.getLatestDialog();
        View cont = dialog.findViewById(R.id.lao_cl_Continue);
        // Falls back to the second id when the latest dialog lacks the first; if the dialog has
        // neither, cont stays null and performClick throws.
        if (cont == null) {
            cont = dialog.findViewById(R.id.laog_cl_Continue);
        }
        cont.performClick();
        // Runs the work the click posted to the main looper, so the dialog's effects are complete
        // before the test checks them.
        org.robolectric.Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stores a reply where AdManager reads it and makes AdManager parse it afresh. */
    public static AdManager storeReply(Context context, JSONObject reply) {
        // commit writes synchronously, so the reply is already stored when getInstance runs.
        context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("response", reply.toString()).commit();
        // Dropping the singleton makes getInstance build a new AdManager instead of returning the
        // one an earlier test left behind.
        AdManager.instance = null;
        return AdManager.getInstance(context);
    }
}
