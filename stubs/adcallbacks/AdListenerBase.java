// Stand-in for the Google Mobile Ads AdListener (renamed).
package adcallbacks;

public abstract class AdListenerBase {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadError adError) {
    }
}
