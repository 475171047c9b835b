// Stand-in for the Google Mobile Ads AdLoader (obfuscated): requests answer no fill.
package j7;

import android.os.Handler;
import android.os.Looper;

import adcallbacks.LoadError;

public class vl {
    private final wl settings;

    public vl(wl settings) {
        this.settings = settings;
    }

    public void j0(Object request) {
        pi target = settings.adListener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.listener.onAdFailedToLoad(new LoadError("No fill.")));
        }
    }
}
