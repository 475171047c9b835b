// Stand-in for the Google Mobile Ads AppOpenAd (obfuscated): loads answer no fill, so no instance exists.
package y5;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsdk.LoadError;
import appopen.OpenAd;

public abstract class a_2 extends OpenAd {
    public static void a(Context context, String adUnitId, w5.e_2 request, int orientation, OpenAd.LoadCallback callback) {
        // Ignores every argument and always fails; the real AppOpenAd load requests an ad.
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(new LoadError()));
    }

    // AppOpenAdLoadCallback: a() failed, b() loaded.
    public abstract static class a_3 extends OpenAd.LoadCallback {
        public abstract void a(w5.k_2 loadAdError);

        public abstract void b(Object ad);

        @Override
        public void onLoaded(Object ad) {
            b(ad);
        }

        @Override
        public void onFailed(LoadError loadAdError) {
            a(loadAdError);
        }
    }
}
