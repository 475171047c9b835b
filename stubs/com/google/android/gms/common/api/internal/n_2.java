// Stand-in for a library internal (compile-only): API callbacks.
package com.google.android.gms.common.api.internal;

public class n_2 {
    public boolean a() {
        return false;
    }
}
