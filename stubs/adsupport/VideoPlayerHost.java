// Stand-in for a library internal (compile-only): video player host.
package adsupport;

import java.lang.ref.WeakReference;

public class VideoPlayerHost implements PlayerCallbacks, PlayerEvents {
    public WeakReference<Object> listenerRef;
}
