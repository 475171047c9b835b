/*
 * MoPub native callbacks for one container. A load inflates the MoPub native layout, binds the ad
 * into it through the owner's adapter helper and adds it to the container. A failure moves on to
 * the next native platform.
 */
package ads;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.midavia.all_keyboard_theam.R;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

public class NativeAdListener implements MoPubNative.MoPubNativeNetworkListener {
    public NativeAdListener(AdManager owner, ViewGroup container) {
        this.owner = owner;
        this.container = container;
    }

    public final AdManager owner;
    public final ViewGroup container;

    @Override
    public void onNativeFail(NativeErrorCode errorCode) {
        owner.loadNextNative(container);
    }

    @Override
    public void onNativeLoad(NativeAd nativeAd) {
        LayoutInflater inflater = (LayoutInflater)owner.context.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        ViewGroup inflated = (ViewGroup)inflater.inflate(R.layout.ads_native_mopub, null);
        // A ViewBinder built with layout id 0 is used for the binding.
        View adView = owner.adapterHelper.getAdView(null, inflated, nativeAd, new ViewBinder.Builder(0).build());
        // Adds the ad only to an empty container, so a second load does not stack another ad.
        if (container.getChildCount() == 0) {
            container.addView(adView);
        }
    }
}
