// Stand-in for a library internal (compile-only): ad event relay.
package com.google.android.gms.internal.ads;

public class o4_2 {
    public Sink d;

    public interface Sink {
        void q(zzbdd event);
    }
}
