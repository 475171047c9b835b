// Stand-in for a library internal (compile-only): signal collector.
package signals;

import com.google.android.gms.internal.ads.s4_2;

public class SignalCollector {
    public s4_2 pending;
}
