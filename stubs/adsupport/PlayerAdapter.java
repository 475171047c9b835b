// Stand-in for a library internal (compile-only): video player adapter.
package adsupport;

import com.google.android.gms.internal.ads.q1_2;

public class PlayerAdapter {
    public q1_2 errorListener;
}
