// Stand-in for the Google Mobile Ads main-thread handler.
package adsinternal;

import android.os.Handler;
import android.os.Looper;

public class MainThread {
    public static Handler handler = new Handler(Looper.getMainLooper());
}
