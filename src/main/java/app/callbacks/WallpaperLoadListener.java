package app.callbacks;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;

import com.midavia.all_keyboard_theam.Activity.ShowWallpaperActivity;

import b5.f_2;
import c5.h_2;
import l4.q_2;

/**
 * Stores the loaded bitmap on the activity and defers scaling until the preview view has been
 * measured.
 */
public class WallpaperLoadListener implements f_2 {
  public final ShowWallpaperActivity activity;

  @Override
  public boolean b(Object resource, Object model, h_2 target, com.bumptech.glide.load.a_2 dataSource, boolean isFirstResource) {
    Bitmap resource2 = (Bitmap) resource;
    activity.previewBitmap = resource2;
    try {
      ShowWallpaperActivity activity = this.activity;
      ViewTreeObserver obs = activity.previewView.getViewTreeObserver();
      Bitmap bitmap = activity.previewBitmap;
      WallpaperPreDrawListener preDrawListener = new WallpaperPreDrawListener(activity, bitmap);
      // The view's size is unknown before layout, so the scaling waits for the next pre-draw pass.
      obs.addOnPreDrawListener(preDrawListener);
    } catch (Exception e) {
      e.getMessage();
    }

    return false;
  }

  @Override
  public boolean e(q_2 exception, Object model, h_2 target, boolean isFirstResource) {
    return false;
  }

  public WallpaperLoadListener(ShowWallpaperActivity activity) {
    this.activity = activity;
  }
}
