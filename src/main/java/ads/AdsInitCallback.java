/*
 * Two steps; SdkInitListener calls loadAds before openNextScreen.
 */
package ads;

/**
 * Runs once the ad SDK is ready: load the interstitials, then open the next screen.
 */
public interface AdsInitCallback {
    void loadAds();

    void openNextScreen();
}
