// Stand-in for a library internal (compile-only): script engine ready listener.
package adsupport;

import com.google.android.gms.internal.ads.u0_2;
import com.google.android.gms.internal.ads.v0_2;

public class EngineReadyListener {
    public EngineReadyListener(v0_2 factory, EngineCallback callback, u0_2 engine) {
    }
}
