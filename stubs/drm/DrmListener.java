// Stand-in for a library internal (compile-only): DRM event listener.
package drm;

import androidx.media2.exoplayer.external.drm.a_2;

public interface DrmListener {
    void onEvent(a_2.a_3 session);
}
