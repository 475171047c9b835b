// Stand-in for a library internal (compile-only): script engine factory.
package com.google.android.gms.internal.ads;

import android.content.Context;

public class v0_2 {
    public Context b;
    public zzcgy d;
    public String c;
}
