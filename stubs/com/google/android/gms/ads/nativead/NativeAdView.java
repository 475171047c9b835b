// Stand-in for a library internal (compile-only): native ad view.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.widget.FrameLayout;
import ads.AdViewDelegate;

public class NativeAdView extends FrameLayout {
    public AdViewDelegate j;

    public NativeAdView(Context context) {
        super(context);
    }
}
