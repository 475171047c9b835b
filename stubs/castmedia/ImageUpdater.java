// Stand-in for a library internal (compile-only): cast image updater.
package castmedia;

import android.graphics.Bitmap;
import castinternal.CastLogger;

public class ImageUpdater {
    public static CastLogger logger;

    public void update(Bitmap bitmap, int kind) {
    }
}
