// Stand-in for the Google Mobile Ads InterstitialAd (obfuscated): loads answer no fill, so no instance exists.
package e6;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public abstract class a_2 {
    public static void a(Context context, String adUnitId, w5.e_2 request, b_2 callback) {
        // Always fails here; the real SDK requests an ad.
        new Handler(Looper.getMainLooper()).post(() -> callback.a(new w5.k_2()));
    }

    public abstract void b(w5.j_2 callback);

    public abstract void d(Activity activity);
}
