package app.callbacks;

import android.app.Activity;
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
 * WallpaperOpenAction. index and argument carry the int and the dialog or holder for each kind.
 */
public final class ThemeApplyListener implements View.OnClickListener {
  public final int kind;

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
         ThemeStoreActivity themeStoreActivity = (ThemeStoreActivity) target;
        int themeIndex = this.index - this.index / 9; // grid row to theme index: an ad row precedes every 8 themes
        Dialog dialog = (Dialog) this.argument;
        // Saved under theme_no before applying, so the choice persists even if applyTheme throws.
        themeStoreActivity.prefsEditor.putInt("theme_no", themeIndex);
        themeStoreActivity.prefsEditor.apply();
        dialog.dismiss();
        themeStoreActivity.showProgress.setVisibility(View.VISIBLE);
        // Skipped when themes are locked or the theme is already current. A failure hides the
        // progress and ends here, with no result and no success toast.
        if (!AppSettings.themeLocked && AppSettings.themeNo != themeIndex) {
          try {
            AppSettings.applyTheme(themeStoreActivity.getApplicationContext(), themeIndex);
          } catch (Exception e) {
            e.printStackTrace();
            themeStoreActivity.showProgress.setVisibility(View.GONE);
            return;
          }
        }
        // Updated even when applying was skipped.
        AppSettings.themeNo = themeIndex;
        View progressLayout = themeStoreActivity.showProgress;
        dialog.dismiss();
        progressLayout.setVisibility(View.GONE);
        Intent intent = new Intent();
        AppSettings.selectedPosition = 0;
        intent.putExtra("selected", 0);
        // The caller also gets selected=0 in the extras.
        themeStoreActivity.setResult(Activity.RESULT_OK, intent);
        themeStoreActivity.themeAdapter.notifyDataSetChanged();
        LayoutInflater layoutInflater = themeStoreActivity.getLayoutInflater();
        View toastView = layoutInflater.inflate(R.layout.custom_toast, (ViewGroup) dialog.findViewById(R.id.custom_toast_layout));
        ((TextView) toastView.findViewById(R.id.tvToast)).setText("Theme Apply Successfully");
        Toast toast = new Toast(themeStoreActivity.getApplicationContext());
        toast.setDuration(Toast.LENGTH_LONG);
        // Shown at the bottom, raised 150 pixels.
        toast.setGravity(Gravity.BOTTOM, 0, 150);
        toast.setView(toastView);
        toast.show();
        return;
      default:
         WallpaperAdapter wallpaperAdapter = (WallpaperAdapter) target;
        int pathIndex = this.index;
        WallpaperAdapter.WallpaperHolder wallpaperHolder = (WallpaperAdapter.WallpaperHolder) this.argument;
        AdManager.getInstance(wallpaperAdapter.context).showInterstitialAd(wallpaperAdapter.context, new WallpaperOpenAction(wallpaperAdapter, pathIndex, wallpaperHolder), false, AdManager.innerClickCntSwAd);
        return;
    }
  }

  public final Object target;
  public final int index;
  public final Object argument;

  public ThemeApplyListener(ThemeStoreActivity themeStoreActivity, int position, Dialog dialog) {
    this.kind = 0;
    this.target = themeStoreActivity;
    this.index = position;
    this.argument = dialog;
  }

  public ThemeApplyListener(WallpaperAdapter wallpaperAdapter, int pathIndex, WallpaperAdapter.WallpaperHolder wallpaperHolder) {
    this.kind = 1;
    this.target = wallpaperAdapter;
    this.index = pathIndex;
    this.argument = wallpaperHolder;
  }
}
