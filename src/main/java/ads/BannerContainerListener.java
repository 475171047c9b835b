package ads;

import android.view.ViewGroup;

import adloading.BannerCallbacks.BannerLoadListener;

/**
 * Keeps the owner and target container, and declares no callbacks of its own.
 */
public class BannerContainerListener implements BannerLoadListener {

    public BannerContainerListener(AdManager owner, ViewGroup container) {
        this.owner = owner;
        this.container = container;
    }

    public final AdManager owner;
    public final ViewGroup container;
}
