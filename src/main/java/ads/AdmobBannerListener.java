/*
 * Connects one banner request to its container. On load, the owner's shared admobBannerView is
 * added only while the container has no children, so a repeated load adds no second child. On
 * failure, the same container is handed to the owner's loadNextBanner.
 */
package ads;

import android.view.ViewGroup;

import adcallbacks.AdListenerBase;
import adcallbacks.LoadError;

/**
 * Admob banner callbacks: a loaded banner goes into an empty container, a failure moves on to the
 * next banner platform.
 */
public class AdmobBannerListener extends AdListenerBase {
    public final AdManager owner;
    public final ViewGroup container;

    public AdmobBannerListener(AdManager owner, ViewGroup container) {
        this.owner = owner;
        this.container = container;
    }

    @Override
    public void onAdLoaded() {
        if (container.getChildCount() == 0) {
            container.addView(owner.admobBannerView);
        }
    }

    @Override
    public void onAdFailedToLoad(LoadError adError) {
        owner.loadNextBanner(container);
    }
}
