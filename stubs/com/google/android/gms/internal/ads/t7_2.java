// Stand-in for a library internal (compile-only): ad SDK event target.
package com.google.android.gms.internal.ads;

public class t7_2 {
    public static void s(t7_2 target, l6_2 event) {
    }
}
