package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import ads.AdManager;
import app.gallery.WallpaperAdapter;
import app.gallery.WallpaperOpenAction;
import app.keyboard.ui.AppSettings;
import com.midavia.all_keyboard_theam.Activity.ThemeStoreActivity;
import com.midavia.all_keyboard_theam.R;

/**
 * Kind 0 applies a theme chosen in the store dialog. Kind 1 shows an interstitial and then runs
 * WallpaperOpenAction. themeId and dialog carry the int and the dialog or holder for each kind.
 */
public final class ThemeApplyListener implements View.OnClickListener {
  public final int kind;

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
         ThemeStoreActivity themeStoreActivity = (ThemeStoreActivity) target;
        int i = this.themeId - this.themeId / 9; // grid row to theme index: an ad row precedes every 8 themes
        Dialog dialog = (Dialog) this.dialog;
        // Saved under theme_no before applying, so the choice persists even if applyTheme throws.
        themeStoreActivity.prefsEditor.putInt("theme_no", i);
        themeStoreActivity.prefsEditor.apply();
        dialog.dismiss();
        themeStoreActivity.showProgress.setVisibility(View.VISIBLE);
        // Skipped when themes are locked or the theme is already current. A failure hides the
        // progress and ends here, with no result and no success toast.
        if (!AppSettings.themeLocked && AppSettings.themeNo != i) {
          try {
            AppSettings.applyTheme(themeStoreActivity.getApplicationContext(), i);
          } catch (Exception e) {
            e.printStackTrace();
            themeStoreActivity.showProgress.setVisibility(View.GONE);
            return;
          }
        }
        // Updated even when applying was skipped.
        AppSettings.themeNo = i;
        View progressLayout = themeStoreActivity.showProgress;
        dialog.dismiss();
        progressLayout.setVisibility(8);
        Intent intent = new Intent();
        AppSettings.selectedPosition = 0;
        intent.putExtra("selected", 0);
        // -1 is RESULT_OK. The caller also gets selected=0 in the extras.
        themeStoreActivity.setResult(-1, intent);
        themeStoreActivity.themeAdapter.notifyDataSetChanged();
        LayoutInflater layoutInflater = themeStoreActivity.getLayoutInflater();
        View inflate = layoutInflater.inflate(R.layout.custom_toast, (ViewGroup) dialog.findViewById(R.id.custom_toast_layout));
        ((TextView) inflate.findViewById(R.id.tvToast)).setText("Theme Apply Successfully");
        Toast toast = new Toast(themeStoreActivity.getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        // Shown at the bottom, raised 150 pixels.
        toast.setGravity(Gravity.BOTTOM, 0, 150);
        toast.setView(inflate);
        toast.show();
        return;
      default:
         WallpaperAdapter wallpaperAdapter = (WallpaperAdapter) target;
        int i2 = this.themeId;
        WallpaperAdapter.WallpaperHolder wallpaperHolder = (WallpaperAdapter.WallpaperHolder) this.dialog;
        AdManager.getInstance(wallpaperAdapter.context).showInterstitialAd(wallpaperAdapter.context, new WallpaperOpenAction(wallpaperAdapter, i2, wallpaperHolder), false, AdManager.innerClickCntSwAd);
        return;
    }
  }

  public final Object target;
  public final int themeId;
  public final Object dialog;

  public ThemeApplyListener(ThemeStoreActivity themeStoreActivity, int i2, Dialog dialog) {
    this.kind = 0;
    this.target = themeStoreActivity;
    this.themeId = i2;
    this.dialog = dialog;
  }

  public ThemeApplyListener(WallpaperAdapter wallpaperAdapter, int i, WallpaperAdapter.WallpaperHolder wallpaperHolder) {
    this.kind = 1;
    this.target = wallpaperAdapter;
    this.themeId = i;
    this.dialog = wallpaperHolder;
  }
}
