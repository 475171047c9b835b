// Stand-in for a library internal (compile-only): load timeout.
package timeouts;

import com.google.android.gms.internal.ads.u0_2;
import com.google.android.gms.internal.ads.v0_2;
import adsupport.EngineCallback;

public class LoadTimeout implements Runnable {
    public LoadTimeout(v0_2 factory, EngineCallback callback, u0_2 engine) {
    }

    @Override
    public void run() {
    }
}
