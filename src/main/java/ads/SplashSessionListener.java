/*
 * Interstitial callback for the splash session. On load, it schedules an AdMob interstitial show
 * after the stored app_amDelay milliseconds and clears the manager's callback. On close, it drops
 * the manager's interstitial.
 */
package ads;

import android.os.Handler;

import java.util.Objects;

import adcallbacks.AdCallbackBase;
import adcallbacks.AdError;

public class SplashSessionListener extends AdCallbackBase {
    public final AdManager.AdConfigCallback sessionCallback;

    public SplashSessionListener(AdManager.AdConfigCallback config) {
        sessionCallback = config;
    }

    @Override
    public void onAdLoaded() {
        // Throws NullPointerException at once when the callback has no manager.
        Objects.requireNonNull(sessionCallback.adManager);
        new Handler().postDelayed(new DelayedLoadTask(sessionCallback.adManager), AdManager.prefs.getLong("app_amDelay", 0L));
        sessionCallback.adManager.clearInterstitialCallback();

    }

    @Override
    public void onAdClosed() {
        sessionCallback.adManager.interstitialAd = null;

    }

    @Override
    public void onAdFailed(AdError adError) {

    }

}
