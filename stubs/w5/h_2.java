// Stand-in for the Google Mobile Ads AdView (obfuscated): loads answer no fill.
package w5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import adcallbacks.AdListenerBase;
import adcallbacks.LoadError;

public class h_2 extends FrameLayout {
    private AdListenerBase listener;

    public h_2(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListenerBase listener) {
        this.listener = listener;
    }

    public void setAdSize(f_2 adSize) {
    }

    /**
     * Always posts a no-fill failure, whereas the real AdView requests an ad.
     */
    public void a(e_2 request) {
        AdListenerBase target = listener;
        if (target != null) {
            new Handler(Looper.getMainLooper()).post(() -> target.onAdFailedToLoad(new LoadError("No fill.")));
        }
    }
}
