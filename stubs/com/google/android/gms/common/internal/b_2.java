// Stand-in for a library internal (compile-only): base service client.
package com.google.android.gms.common.internal;

public abstract class b_2 {
    public Object B() {
        return null;
    }
}
