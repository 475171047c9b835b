// Stand-in for a library internal (compile-only): resource transcoder.
package transcoding;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import encoding.EncodeOptions;
import resources.HeldResource;

public interface Transcoder {
    HeldResource<BitmapDrawable> transcode(HeldResource<Bitmap> resource, EncodeOptions options);
}
