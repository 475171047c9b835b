// Stand-in for a library internal (compile-only): cast application status.
package com.google.android.gms.cast.internal;

public class zza {
    public String i;
}
