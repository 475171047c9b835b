// Stand-in for a library internal (compile-only): signal factory.
package com.google.android.gms.internal.ads;

import adsupport.PendingSignal;
import adsupport.SignalSource;

public class e8_2 {
    public static PendingSignal a(SignalSource source) {
        return new PendingSignal();
    }
}
