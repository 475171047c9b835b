// Stand-in for a library internal (compile-only): player error listener.
package com.google.android.gms.internal.ads;

public class r1_2 implements q1_2 {
    public void h(String what, String message) {
    }
}
