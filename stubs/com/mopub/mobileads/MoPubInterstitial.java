// Stand-in for the MoPub SDK's interstitial: loads answer no fill, so it is never ready.
package com.mopub.mobileads;

import android.app.Activity;

public class MoPubInterstitial {
    public MoPubInterstitial(Activity activity, String adUnitId) {
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
    }

    // No fill: the ad never becomes ready, so it is never shown or dismissed.
    public void load() {
    }

    /**
     * Always false; MoPub returns true after a successful load.
     */
    public boolean isReady() {
        return false;
    }

    public boolean show() {
        return false;
    }

    public interface InterstitialAdListener {
        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }
}
