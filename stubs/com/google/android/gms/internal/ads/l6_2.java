// Stand-in for a library internal (compile-only): ad SDK event.
package com.google.android.gms.internal.ads;

public class l6_2 {
}
