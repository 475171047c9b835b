/*
 * Sizes the main wallpaper grid: items of view type 1 take two spans, and all others take one. The
 * position indexes the activity adapter's items list directly, so it must be in range.
 */
package app.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import com.midavia.all_keyboard_theam.Activity.WallpaperMainActivity;

public class WallpaperMainSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    public final WallpaperMainActivity activity;

    public WallpaperMainSpanSizeLookup(WallpaperMainActivity activity) {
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
