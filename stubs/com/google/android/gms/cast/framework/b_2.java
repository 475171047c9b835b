// Stand-in for a library internal (compile-only): cast listener wrapper.
package com.google.android.gms.cast.framework;

public class b_2<T> {
    public b_2(Object listener, Class<T> type) {
    }
}
