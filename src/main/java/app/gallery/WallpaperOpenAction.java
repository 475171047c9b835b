/*
 * Opens ShowWallpaperActivity once an ad reports that it has closed. It passes pathIndex as the
 * int extra "path", the holder's current row as "pos", and 1 as "intent".
 */
package app.gallery;

import android.content.Intent;

import ads.AdManager;

import com.midavia.all_keyboard_theam.Activity.ShowWallpaperActivity;

public class WallpaperOpenAction implements AdManager.AdCloseListener {
    public final WallpaperAdapter.WallpaperHolder holder;
    public final int pathIndex;
    public final WallpaperAdapter adapter;
    public WallpaperOpenAction(WallpaperAdapter wallpaperAdapter, int pathIndex, WallpaperAdapter.WallpaperHolder holder) {
        this.adapter = wallpaperAdapter;
        this.pathIndex = pathIndex;
        this.holder = holder;
    }

    @Override
    public void onClosed() {
        Intent intent = new Intent(adapter.context, ShowWallpaperActivity.class);
        intent.putExtra("path", pathIndex);
        // The position is read when the ad closes, not when this object was created. It is
        // RecyclerView.NO_POSITION (-1) if the holder's position cannot be determined by then.
        intent.putExtra("pos", holder.getAdapterPosition());
        intent.putExtra("intent", 1);
        adapter.context.startActivity(intent);
    }
}
