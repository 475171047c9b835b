// Stand-in for the banner callbacks; BannerLoadListener is the MoPub banner listener under another name.
package adloading;

import com.mopub.mobileads.MoPubView;

public class BannerCallbacks {
    public interface BannerLoadListener extends MoPubView.BannerAdListener {
    }
}
