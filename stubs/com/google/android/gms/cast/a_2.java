// Stand-in for a library internal (compile-only): cast API.
package com.google.android.gms.cast;

public class a_2 {
    public static class c_2 {
        public void d() {
        }
    }

    public interface d_2 {
    }
}
