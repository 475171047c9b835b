// Stand-in for a library internal (compile-only): script message handler bridge.
package adsupport;

import com.google.android.gms.internal.ads.u0_2;

public class HandlerBridge {
    public HandlerBridge(u0_2 engine, Object handler) {
    }
}
