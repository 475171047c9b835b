// Stand-in for a library internal (compile-only): bitmap drawable resource wrapper.
package bitmaps;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import resources.HeldResource;

public class DrawableResources {
    public static HeldResource<BitmapDrawable> wrap(Resources resources, HeldResource<Bitmap> bitmap) {
        if (bitmap == null) {
            return null;
        }
        BitmapDrawable drawable = new BitmapDrawable(resources, bitmap.get());
        return () -> drawable;
    }
}
