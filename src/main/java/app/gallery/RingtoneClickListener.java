/*
 * Click handler shared by the ringtone list and a wallpaper list; its untyped target and argument
 * fields take their types from the action. Action 0 sets the item as the phone ringtone after the
 * write-settings check, and 1 shares it through applyRingtone code 102. The wallpaper
 * constructor's action 2 shows an interstitial through AdManager, passing a WallpaperPathAction
 * for the path.
 */
package app.gallery;

import android.media.RingtoneManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import com.midavia.all_keyboard_theam.Activity.RingtoneMainActivity;

import ads.AdManager;

public final class RingtoneClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final Object argument;

    @Override
    public final void onClick(View v) {
        switch (this.action) {
            case 0:
                RingtoneAdapter ringtoneAdapter = (RingtoneAdapter) this.target;
                RingtoneMainActivity.RingtoneItem item = (RingtoneMainActivity.RingtoneItem) this.argument;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.System.canWrite(ringtoneAdapter.context)) {
                    ringtoneAdapter.applyRingtone(item, RingtoneManager.TYPE_RINGTONE);
                    return;
                } else {
                    ringtoneAdapter.showWriteSettingsDialog();
                    return;
                }
            // Sharing changes no system setting, so no write-settings check comes before code 102.
            case 1:
                ((RingtoneAdapter) this.target).applyRingtone((RingtoneMainActivity.RingtoneItem) this.argument, 102);
                return;
            default:
                WallpaperAdapter wallpaperAdapter = (WallpaperAdapter) this.target;
                String path = (String) this.argument;
                AdManager.getInstance(wallpaperAdapter.context).showInterstitialAd(wallpaperAdapter.context, new WallpaperPathAction(wallpaperAdapter, path), false, AdManager.innerClickCntSwAd);
                return;
        }
    }

    /**
     * Callers must pass 0 or 1 here; any other action reaches the default branch, whose cast of
     * the RingtoneAdapter target to WallpaperAdapter throws ClassCastException.
     */
    public RingtoneClickListener(RingtoneAdapter ringtoneAdapter, RingtoneMainActivity.RingtoneItem ringtoneItem, int action) {
        this.action = action;
        this.target = ringtoneAdapter;
        this.argument = ringtoneItem;
    }

    public RingtoneClickListener(WallpaperAdapter wallpaperAdapter, String path) {
        this.action = 2;
        this.target = wallpaperAdapter;
        this.argument = path;
    }
}
