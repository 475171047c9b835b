/*
 * Runs the launch screen. It scales the background to the display, prepares a retry dialog that
 * shows at once when offline, schedules SplashTimerTask after one second, and sends a settings
 * request with Volley. The request URL carries the package name, a hash of the signing
 * certificate, and a launch code worked out from a stored first-run flag and the last launch date.
 * Responses and errors go to listeners that share one SplashFlowController. initAds loads
 * interstitials and then moves on to the keyboard or permission screen, either straight away or
 * once MoPub finishes initialising.
 */
package com.midavia.all_keyboard_theam.Activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.midavia.all_keyboard_theam.R;
import com.midavia.all_keyboard_theam.Util.AppOpenManager;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;
import com.mopub.mobileads.MoPubInterstitial;
import com.pesonal.adsdk.ADS_SplashActivity;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;

import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import ads.AdManager;
import ads.AdsInitCallback;
import ads.BackKeyListener;
import ads.Decryptor;
import ads.ExitClickListener;
import ads.MopubInterstitialListener;
import ads.RetryClickListener;
import ads.SdkInitListener;
import ads.SettingsErrorListener;
import ads.SettingsResponseListener;
import ads.SplashTimerTask;

import org.json.JSONObject;

import app.keyboard.ui.SharedState;

import app.callbacks.SplashFlowController;

public class SplashActivity extends ADS_SplashActivity {
    public AppOpenManager appOpenManager;
    public ProgressBar progressBar;
    public ImageView backgroundImage;

    /**
     * When MoPub is already initialised, the callback's two steps run in order, loadAds then
     * openNextScreen; otherwise the callback goes to SdkInitListener and runs from there.
     */
    public void initAds() {

        AdsInitCallback adsInitializationListener = new AdsInitCallback() {

            @Override
            public void loadAds() {
                AdManager adManager = AdManager.getInstance(SplashActivity.this);
                String interstitialId = AdManager.interstitial1Id;
                String mopubInterstitialId = AdManager.mopubInterstitialId;
                // An adShowStatus of 0 disables all interstitial loading. Each network also needs its
                // flag set to 1 and a non-empty id.
                if (AdManager.adShowStatus != 0) {
                    if (AdManager.admobShowAdStatus == 1 && !interstitialId.isEmpty()) {
                        adManager.showInterstitialAdUsingAdmob(SplashActivity.this, interstitialId);
                    }
                    if (AdManager.mopubShowAdStatus == 1 && !mopubInterstitialId.isEmpty()) {
                        adManager.mopubInterstitial = new MoPubInterstitial(SplashActivity.this, mopubInterstitialId);
                        adManager.mopubInterstitial.setInterstitialAdListener(new MopubInterstitialListener(adManager));
                        adManager.mopubInterstitial.load();
                    }
                }
            }

            @Override
            public void openNextScreen() {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // Storage counts as granted if either read or write is held; the keyboard
                    // screen needs that and RECORD_AUDIO, and anything less goes to
                    // PermissionActivity.
                    boolean storagePermission = checkSelfPermission("android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED
                            || checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
                    SharedState.isActive = storagePermission;
                    boolean audioPermission = checkSelfPermission("android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED;
                    if (audioPermission && SharedState.isActive) {
                        startActivity(new Intent(SplashActivity.this, KeyboardEnableActivity.class));
                    } else {
                        startActivity(new Intent(SplashActivity.this, PermissionActivity.class));
                    }
                } else {
                    // Below M permissions are granted at install, so storage is taken as
                    // available.
                    SharedState.isActive = true;
                    startActivity(new Intent(SplashActivity.this, KeyboardEnableActivity.class));
                }
                // Finishing removes the splash from the back stack once the next screen starts.
                finish();
            }
        };
        if (MoPub.isSdkInitialized()) {
            adsInitializationListener.loadAds();
            adsInitializationListener.openNextScreen();
        } else {
            // The MoPub SDK is configured with the banner ad unit id.
            SdkConfiguration sdkConfiguration = new SdkConfiguration.Builder(AdManager.mopubBannerId).build();
            MoPub.initializeSdk(this, sdkConfiguration, new SdkInitListener(adsInitializationListener));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        progressBar = findViewById(R.id.splash_progress);
        backgroundImage = findViewById(R.id.image_bg);

        try {
            Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.splash_bg);
            DisplayMetrics dm = getResources().getDisplayMetrics();
            // Stretched to the display's pixel size with filtering off, so the aspect ratio is not
            // kept. Any exception leaves the image view as laid out.
            Bitmap bmpScaled = Bitmap.createScaledBitmap(bmp, dm.widthPixels, dm.heightPixels, false);
            backgroundImage.setImageBitmap(bmpScaled);
        } catch (Exception e) {
        }

        PackageManager packageManager = getPackageManager();
        int versionCode = 0;
        try {
            // Stays 0 if the package lookup fails; handed to the response listener.
            versionCode = packageManager.getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        final SplashFlowController splashFlowController = new SplashFlowController(this);
        // Retry dialog: no title, not cancelable, transparent background, back key handled by
        // BackKeyListener.
        dialog = new Dialog(this, R.style.Theme_AppCompat_Light_Dialog_Alert);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog_retry);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnKeyListener(new BackKeyListener(this));

        TextView retryTextButton = dialog.findViewById(R.id.dr_tv_Retry);
        TextView exitTextButton = dialog.findViewById(R.id.dr_tv_Close);

        // When offline the dialog appears at once and internetConnected is cleared; the request
        // below is still queued.
        if (!isNetworkAvailable()) {
            internetConnected = false;
            dialog.show();
        }
        SharedPreferences sharedPref = getSharedPreferences("ad_pref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPref.edit();
        // If the key is missing, needInternet keeps its current value.
        needInternet = sharedPref.getBoolean("need_internet", needInternet);

        handler = new Handler();
        retryRunnable = new SplashTimerTask(this, splashFlowController);

        // Clears pending callbacks on this handler before the timer task is posted to run after
        // 1000 ms.
        handler.removeCallbacksAndMessages(null);
        handler.postDelayed(retryRunnable, 1000);
        retryTextButton.setOnClickListener(new RetryClickListener(this, splashFlowController));
        exitTextButton.setOnClickListener(new ExitClickListener(this));

        // AdManager.prefs uses a file named after the package, separate from ad_pref, whose editor
        // goes to the response listener.
        AdManager.prefs = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
        Calendar calendar = Calendar.getInstance();
        // The date is formatted in one fixed time zone as day, short month name and year with US
        // month names, so the day boundary does not depend on the device setting.
        calendar.setTimeZone(TimeZone.getTimeZone("Asia/Calcutta"));
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy", Locale.US);
        String currentDate = dateFormat.format(calendar.getTime());
        String firstTime = AdManager.prefs.getString("firsttime", "true");
        SharedPreferences.Editor prefsEditor = AdManager.prefs.edit();
        // Launch code sent to the server: first launch, first launch of the day, or a repeat launch
        int launchCode;

        // Worked cases: a first run stores the date and firsttime false and sends 13421. A later
        // run on another day stores the new date and sends 26894. A run on the same day sends
        // 87332.
        if (firstTime.equals("true")) {
            prefsEditor.putString("date", currentDate).apply();
            prefsEditor.putString("firsttime", "false").apply();
            launchCode = 13421;
        } else {
            String prevDate = AdManager.prefs.getString("date", "");
            if (!currentDate.equals(prevDate)) {
                prefsEditor.putString("date", currentDate).apply();
                launchCode = 26894;
            } else {
                launchCode = 87332;
            }
        }


        try {
            // If decryption throws, settingsUrl keeps its previous value and the query parameters
            // are still appended.
            settingsUrl = Decryptor.decrypt("7CFD5B16FABD72F0E9378005E0BF62E780BB1EC788E4298C94D8E6536846ED5D6E0CA9E87257C32CBD6547C0D553D30F39CF30144E16B31FD4EA4E5424794582");
        } catch (Exception e) {
            e.printStackTrace();
        }

        settingsUrl += "?PHSUGSG6783019KG=" + getPackageName();
        String signatureHash = null;
        try {
            // Hash of the first signing certificate: SHA digest, Base64 without line breaks, with
            // + replaced by *. If anything fails it stays null, and the text null is appended.
            Signature[] signatures = getPackageManager().getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            if (signatures.length > 0) {
                Signature signature = signatures[0];
                MessageDigest digest = MessageDigest.getInstance("SHA");
                digest.update(signature.toByteArray());
                signatureHash = Base64.encodeToString(digest.digest(), Base64.NO_WRAP).replace("+", "*");
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
        }
        settingsUrl += "&AFHJNTGDGD563200K=" + signatureHash;
        settingsUrl += "&DTNHGNH7843DFGHBSA=" + launchCode;
        settingsUrl += "&DBMNBXRY4500991G=YOUR_SERVER_KEY";

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        // POST with no body; all parameters travel in the URL. The listener gets the ad_pref
        // editor, the flow controller and the version code.
        Request<JSONObject> request = new JsonObjectRequest(Request.Method.POST,
                settingsUrl, null, new SettingsResponseListener(this, editor, splashFlowController, this, versionCode),
                new SettingsErrorListener(this, splashFlowController));
        // timeoutMs per attempt, one retry, backoff multiplier 1.0, so the retry keeps the same
        // timeout.
        request.setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 1, 1.0F));

        requestQueue.add(request);

    }
}
