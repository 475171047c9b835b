// Stand-in for a library internal (compile-only): cast session listener type.
package com.google.android.gms.cast.framework;

public class a_2 {
}
