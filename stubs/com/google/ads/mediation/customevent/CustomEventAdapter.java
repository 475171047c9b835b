// Stand-in for a library internal (compile-only): legacy custom event adapter.
package com.google.ads.mediation.customevent;

public class CustomEventAdapter {
}
