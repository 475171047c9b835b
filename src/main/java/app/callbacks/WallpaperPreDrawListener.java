/*
 * Runs once, just before the preview view draws. It reads the view's measured size, scales the
 * loaded bitmap to exactly that size, loads the result into the view through Glide and hides the
 * progress bar. The scaled bitmap is also kept on the activity as fallbackBitmap.
 */
package app.callbacks;

import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewTreeObserver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.midavia.all_keyboard_theam.Activity.ShowWallpaperActivity;

public class WallpaperPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final ShowWallpaperActivity activity;
  public final Bitmap bitmap;

  @Override
  public boolean onPreDraw() {
    // Removing the listener first keeps the scaling from running again on later frames.
    this.activity.previewView.getViewTreeObserver().removeOnPreDrawListener(this);
      ShowWallpaperActivity activity = this.activity;
      // Here previewWidth and previewHeight hold the measured width and height. A size of 0 would
      // make createScaledBitmap throw.
      activity.previewWidth = activity.previewView.getMeasuredWidth();
      activity.previewHeight = activity.previewView.getMeasuredHeight();
      // Scales to the view's exact size without filtering, so the aspect ratio is not kept. For
      // example, a 1000x2000 bitmap fitted to a 500x500 view is halved in width but quartered in
      // height, so it looks squashed vertically.
      this.activity.fallbackBitmap = Bitmap.createScaledBitmap(this.bitmap, this.activity.previewWidth, this.activity.previewHeight, false);
      RequestManager requestManager = Glide.with(this.activity);
      Bitmap scaledBitmap = this.activity.fallbackBitmap;
      // Disk caching is turned off for this bitmap, which is already in memory.
      requestManager.asDrawable().load(scaledBitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(this.activity.previewView);
      this.activity.progressBar.setVisibility(View.GONE);

    // Returning true lets the current draw go ahead.
    return true;
  }

  public WallpaperPreDrawListener(ShowWallpaperActivity activity, Bitmap bitmap) {
    this.activity = activity;
    this.bitmap = bitmap;
  }
}
