/*
 * Runs after the interstitial closes and opens the 4K wallpaper screen from the main wallpaper
 * activity. The main activity is not finished, so back returns to it.
 */
package app.callbacks;

import android.content.Intent;

import ads.AdManager;
import com.midavia.all_keyboard_theam.Activity.Wallpaper4KActivity;
import com.midavia.all_keyboard_theam.Activity.WallpaperMainActivity;

public class WallpaperOpenCallback implements AdManager.AdCloseListener {
    public final WallpaperMainActivity activity;

    public WallpaperOpenCallback(WallpaperMainActivity wallpaperMainActivity) {
        this.activity = wallpaperMainActivity;
    }

    @Override
    public void onClosed() {
       WallpaperMainActivity wallpaperMainActivity = this.activity;
        wallpaperMainActivity.startActivity(new Intent(wallpaperMainActivity, Wallpaper4KActivity.class));
    }
}
