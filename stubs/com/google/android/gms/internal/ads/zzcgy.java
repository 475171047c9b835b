// Stand-in for a library internal (compile-only): SDK version info.
package com.google.android.gms.internal.ads;

public class zzcgy {
}
