// Stand-in for a library internal (compile-only): counter.
package com.google.android.gms.internal.ads;

public class g_2 {
    public Object k = new Object();
    public int l;
}
