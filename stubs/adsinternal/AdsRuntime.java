// Stand-in for the Google Mobile Ads runtime and its init status: there is no ad runtime to start.
package adsinternal;

import android.content.Context;

import com.google.android.gms.internal.ads.h0_2;

import adlog.AdLogEvent;

public class AdsRuntime implements AdLogEvent {
    public static AdsRuntime instance;

    public AdsRuntime(int version) {
    }

    public AdsRuntime(h0_2 manager) {
    }

    public void initialize(Context context, Object options) {
    }
}
