package ads;

import android.view.ViewGroup;

import com.mopub.mobileads.MoPubView;

/**
 * MoPub banner callbacks: a loaded banner goes into an empty container, a failure moves on to the
 * next banner platform.
 */
public class BannerContainerListener implements MoPubView.BannerAdListener {

    public BannerContainerListener(AdManager owner, ViewGroup container) {
        this.owner = owner;
        this.container = container;
    }

    public final AdManager owner;
    public final ViewGroup container;

    @Override
    public void onBannerLoaded(MoPubView banner) {
        if (container.getChildCount() == 0) {
            container.addView(owner.mopubBannerView);
        }
    }

    @Override
    public void onBannerFailed(MoPubView banner) {
        owner.loadNextBanner(container);
    }
}
