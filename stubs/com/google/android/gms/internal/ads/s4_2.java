// Stand-in for a library internal (compile-only): signal queue.
package com.google.android.gms.internal.ads;

import adsupport.PendingSignal;
import java.util.ArrayDeque;

public class s4_2 {
    public ArrayDeque<PendingSignal> a = new ArrayDeque<>();
}
