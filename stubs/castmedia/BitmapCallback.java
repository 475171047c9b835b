// Stand-in for a library internal (compile-only): cast bitmap callback.
package castmedia;

import android.graphics.Bitmap;

public interface BitmapCallback {
    void onBitmapLoaded(Bitmap bitmap);
}
