/*
 * Runnable that shows an AdMob interstitial for the first interstitial id. It casts the owner's
 * context to an Activity, which must hold.
 */
package ads;

import android.app.Activity;

public class DelayedLoadTask implements Runnable {
    public final AdManager owner;

    public DelayedLoadTask(AdManager manager) {
        this.owner = manager;
    }

    @Override
    public void run() {
        owner.showInterstitialAdUsingAdmob((Activity) owner.context, AdManager.interstitial1Id);

    }
}
