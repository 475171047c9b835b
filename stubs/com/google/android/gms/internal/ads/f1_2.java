// Stand-in for a library internal (compile-only): error logger.
package com.google.android.gms.internal.ads;

public class f1_2 {
    public static f1_2 d(Object context, Object versionInfo) {
        return new f1_2();
    }

    public void a(Throwable error, String where) {
    }
}
