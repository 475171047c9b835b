// Stand-in for a library internal (compile-only): media format info.
package com.google.android.gms.internal.ads;

public class zzank {
    public String m;
    public String n;
    public String k;
    public float t;
    public int j;
    public int r;
    public int s;
}
