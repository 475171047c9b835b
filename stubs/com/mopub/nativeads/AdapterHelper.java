// Stand-in for the MoPub SDK's native ad view helper: a native ad carries nothing to bind.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class AdapterHelper {
    public AdapterHelper(Context context, int start, int interval) {
    }

    /**
     * Inflates nothing, unlike MoPub; returns convertView, else parent.
     */
    public View getAdView(View convertView, ViewGroup parent, NativeAd nativeAd, ViewBinder viewBinder) {
        return convertView != null ? convertView : parent;
    }
}
