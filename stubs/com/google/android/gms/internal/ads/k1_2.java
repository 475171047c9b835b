// Stand-in for a library internal (compile-only): error reporter.
package com.google.android.gms.internal.ads;

public class k1_2 {
    public Object e;
    public Object f;

    public void e(Throwable error, String where) {
    }
}
