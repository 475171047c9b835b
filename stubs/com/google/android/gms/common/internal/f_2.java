// Stand-in for a library internal (compile-only): precondition checks.
package com.google.android.gms.common.internal;

import android.os.Looper;

public class f_2 {
    public static void e(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }

    public static void k(boolean expression, String message) {
        if (!expression) {
            throw new IllegalStateException(message);
        }
    }
}
