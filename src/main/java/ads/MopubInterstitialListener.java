/*
 * Handles only the dismissal callback: when the MoPub interstitial closes, control goes back to
 * the owning AdManager through clearInterstitialCallback.
 */
package ads;

import com.mopub.mobileads.MoPubInterstitial;

/**
 * MoPub interstitial callbacks: once the ad is dismissed the waiting screen is told it closed.
 */
public class MopubInterstitialListener implements MoPubInterstitial.InterstitialAdListener {
    public final AdManager owner;

    public MopubInterstitialListener(AdManager owner) {
        this.owner = owner;
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        owner.clearInterstitialCallback();
    }
}
