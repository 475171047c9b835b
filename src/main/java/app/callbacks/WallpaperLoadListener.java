/*
 * Glide listener for the wallpaper preview. When the bitmap arrives, it is stored on the activity
 * and a WallpaperPreDrawListener is registered, which rescales the bitmap to the preview's
 * measured size before the next draw. Both callbacks return false, so Glide still passes the
 * result or the failure on to its target as usual.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;

import com.midavia.all_keyboard_theam.Activity.ShowWallpaperActivity;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class WallpaperLoadListener implements RequestListener<Bitmap> {
  public final ShowWallpaperActivity activity;

  @Override
  public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
    activity.previewBitmap = resource;
    try {
      ShowWallpaperActivity activity = this.activity;
      ViewTreeObserver observer = activity.previewView.getViewTreeObserver();
      Bitmap bitmap = activity.previewBitmap;
      WallpaperPreDrawListener preDrawListener = new WallpaperPreDrawListener(activity, bitmap);
      // Failures while registering are swallowed. In that case the preview is not rescaled, and
      // this path does not hide the progress bar.
      observer.addOnPreDrawListener(preDrawListener);
    } catch (Exception e) {
    }

    return false;
  }

  @Override
  public boolean onLoadFailed(GlideException exception, Object model, Target<Bitmap> target, boolean isFirstResource) {
    // Failures are not handled here, and nothing in this listener hides the progress bar.
    return false;
  }

  public WallpaperLoadListener(ShowWallpaperActivity activity) {
    this.activity = activity;
  }
}
