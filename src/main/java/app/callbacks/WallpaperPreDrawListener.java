package app.callbacks;

import android.graphics.Bitmap;
import android.view.ViewTreeObserver;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.midavia.all_keyboard_theam.Activity.ShowWallpaperActivity;

import java.util.Objects;

public class WallpaperPreDrawListener implements ViewTreeObserver.OnPreDrawListener {
  public final ShowWallpaperActivity activity;
  public final Bitmap bitmap;

  @Override
  public boolean onPreDraw() {
    // Removed first, so the scaling and reload run once rather than on every frame.
    this.activity.previewView.getViewTreeObserver().removeOnPreDrawListener(this);
      ShowWallpaperActivity activity = this.activity;
      // Here selectedIndex and selectedType hold the measured width and height. A size of 0 would
      // make createScaledBitmap throw.
      activity.selectedIndex = activity.previewView.getMeasuredWidth();
      ShowWallpaperActivity activity2 = this.activity;
      activity2.selectedType = activity2.previewView.getMeasuredHeight();
      this.activity.fallbackBitmap = Bitmap.createScaledBitmap(this.bitmap, this.activity.selectedIndex, this.activity.selectedType, false);
      Objects.requireNonNull(this.activity, "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
      RequestManager iRequestManager = Glide.with(this.activity);
      Bitmap bitmap = this.activity.fallbackBitmap;
      iRequestManager.asDrawable().load(bitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)).into(this.activity.previewView);
      this.activity.progressBar.setVisibility(8);

    // Returning true lets this frame draw.
    return true;
  }

  public WallpaperPreDrawListener(ShowWallpaperActivity activity, Bitmap bitmap) {
    this.activity = activity;
    this.bitmap = bitmap;
  }
}
