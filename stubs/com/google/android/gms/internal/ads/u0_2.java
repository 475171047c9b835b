// Stand-in for a library internal (compile-only): script engine.
package com.google.android.gms.internal.ads;

import android.content.Context;
import adsupport.WebClient;

public class u0_2 {
    public Engine i;

    public u0_2(Context context, zzcgy versionInfo) {
    }

    public static void d(Runnable runnable) {
        runnable.run();
    }

    public interface Engine {
        void loadData(String data, String mimeType, String encoding);

        WebClient l1();

        void e1(String path, Object handler);
    }
}
