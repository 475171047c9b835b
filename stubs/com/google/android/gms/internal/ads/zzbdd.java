// Stand-in for a library internal (compile-only): ad SDK event data.
package com.google.android.gms.internal.ads;

public class zzbdd {
}
