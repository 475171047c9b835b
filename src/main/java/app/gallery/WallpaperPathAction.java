/*
 * Opens ShowWallpaperActivity once an ad reports that it has closed. It passes the path as the
 * String extra "path" and 2 as "intent", which tells it apart from WallpaperOpenAction's int
 * "path" with "intent" 1.
 */
package app.gallery;

import android.content.Intent;

import ads.AdManager;

import com.midavia.all_keyboard_theam.Activity.ShowWallpaperActivity;

public class WallpaperPathAction implements AdManager.AdCloseListener {
    public final String path;
    public final WallpaperAdapter adapter;
    public WallpaperPathAction(WallpaperAdapter wallpaperAdapter, String path) {
        this.adapter = wallpaperAdapter;
        this.path = path;
    }

    @Override
    public void onClosed() {

        Intent intent = new Intent(adapter.context, ShowWallpaperActivity.class);
        intent.putExtra("path", path);
        intent.putExtra("intent", 2);
        adapter.context.startActivity(intent);
    }
}
