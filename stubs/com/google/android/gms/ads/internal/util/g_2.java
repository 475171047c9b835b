// Stand-in for a library internal (compile-only): ad SDK main-thread handler holder.
package com.google.android.gms.ads.internal.util;

import android.os.Handler;

public class g_2 {
    public static Handler i;
}
