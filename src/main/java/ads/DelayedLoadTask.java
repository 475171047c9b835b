package ads;

import android.app.Activity;

import java.util.Objects;

public class DelayedLoadTask implements Runnable {
    public final AdManager owner;

    public DelayedLoadTask(AdManager manager) {
        this.owner = manager;
    }

    @Override
    public void run() {
        // The owner's context must be an Activity, or this throws ClassCastException.
        owner.showInterstitialAdUsingAdmob((Activity) owner.c, AdManager.interstitial1Id);
        Objects.requireNonNull(owner);

    }
}
