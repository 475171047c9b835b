// Stand-in for a library internal (compile-only): ad SDK listener holder.
package com.google.android.gms.internal.ads;

public class e1_2 {
    public Object l;
}
