// Stand-in for the Google Mobile Ads AppOpenAd (renamed): loads answer no fill, so no instance exists.
package appopen;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import adsdk.LoadError;
import adsdk.LoadRequest;

public abstract class OpenAd {
    /**
     * Always fails, unlike AppOpenAd.load, which requests an ad and may load one.
     */
    public static void load(Context context, String adUnitId, LoadRequest request, int orientation, LoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailed(new LoadError()));
    }

    public abstract void setCallback(w5.j_2 callback);

    public abstract void show(Activity activity);

    public abstract static class LoadCallback {
        public abstract void onLoaded(Object ad);

        public abstract void onFailed(LoadError loadAdError);
    }
}
