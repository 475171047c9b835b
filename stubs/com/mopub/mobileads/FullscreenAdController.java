// Stand-in for the MoPub SDK's full-screen ad controller: no ad is ever shown, so there is nothing to act on.
package com.mopub.mobileads;

public class FullscreenAdController {
    public Object a;
    public Object d;

    public void b(Object first, Object second) {
    }
}
