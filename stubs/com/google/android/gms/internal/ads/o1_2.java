// Stand-in for a library internal (compile-only): settable future.
package com.google.android.gms.internal.ads;

public class o1_2 {
    public boolean isCancelled() {
        return false;
    }

    public void b(Object value) {
    }
}
