// Stand-in for a library internal (compile-only): settings manager.
package com.google.android.gms.internal.ads;

public class z1_2 {
    public void O5(zzbiv settings) {
    }
}
