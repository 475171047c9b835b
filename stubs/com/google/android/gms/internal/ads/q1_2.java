// Stand-in for a library internal (compile-only): player error listener.
package com.google.android.gms.internal.ads;

public interface q1_2 {
}
