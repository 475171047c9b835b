/*
 * Bridges MoPub's initialisation callback to an AdsInitCallback, calling loadAds strictly before
 * openNextScreen, so ad requests start before the next screen opens.
 */
package ads;

import com.mopub.common.SdkInitializationListener;

/**
 * Continues the splash once the MoPub SDK has initialised.
 */
public class SdkInitListener implements SdkInitializationListener {
    public final AdsInitCallback callback;

    public SdkInitListener(AdsInitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onInitializationFinished() {
        callback.loadAds();
        callback.openNextScreen();
    }
}
