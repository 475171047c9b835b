// Stand-in for a library internal (compile-only): settings target.
package com.google.android.gms.internal.ads;

public class v1_2 {
    public void b0() {
    }

    public z1_2 e() {
        return null;
    }
}
