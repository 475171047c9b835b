// Stand-in for a library internal (compile-only): ad settings.
package com.google.android.gms.internal.ads;

public class zzbiv {
}
