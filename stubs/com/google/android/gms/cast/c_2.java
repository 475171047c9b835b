// Stand-in for a library internal (compile-only): cast client callbacks.
package com.google.android.gms.cast;

public class c_2 {
    public d_2 j;
}
