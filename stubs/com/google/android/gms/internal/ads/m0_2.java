// Stand-in for a library internal (compile-only): callback holder.
package com.google.android.gms.internal.ads;

public class m0_2 {
    public Object k;
}
