// Stand-in for a library internal (compile-only): media extractor state.
package com.google.android.gms.internal.ads;

import adsupport.SeekIndex;

public class b_2 {
    public SeekIndex D;
    public Object w;
    public long E;
    public long K;
    public boolean F;
    public int G;
    public Listener n;
    public boolean A;

    public void m() {
    }

    public interface Listener {
        void f(long durationUs, boolean isSeekable, boolean isLive);
    }
}
