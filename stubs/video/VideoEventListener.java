// Stand-in for a library internal (compile-only): video event listener.
package video;

import android.view.Surface;

public interface VideoEventListener {
    void onSurfaceRendered(Surface surface);

    class Dispatcher {
        public VideoEventListener listener;
    }
}
