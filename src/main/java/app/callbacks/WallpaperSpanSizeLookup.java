/*
 * Sizes the 4K wallpaper grid: view type 1 takes two spans, and any other type takes one. The
 * position is looked up directly in the adapter's items list, so it must be in range.
 */
package app.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import com.midavia.all_keyboard_theam.Activity.Wallpaper4KActivity;

public class WallpaperSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
  public final Wallpaper4KActivity activity;

  public WallpaperSpanSizeLookup(Wallpaper4KActivity activity) {
    this.activity = activity;
  }

  @Override
  public int getSpanSize(int position) {
      if (activity.adapter.items.get(position).getViewType() == 1) {
        return 2;
      }
    return 1;
  }
}
