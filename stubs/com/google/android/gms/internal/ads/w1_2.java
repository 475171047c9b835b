// Stand-in for a library internal (compile-only): web client.
package com.google.android.gms.internal.ads;

import adsupport.WebClient;

public class w1_2 implements WebClient {
    public Object p;
}
