/*
 * Routes clicks from many screens through one View.OnClickListener. Each constructor stores its
 * argument in target and fixes kind, and onClick switches on kind, casts target back to that type
 * and runs the matching action. The actions cover back navigation, dialog dismissal, sharing text,
 * enabling the keyboard, checking permissions and showing interstitial ads. kind and target are
 * final and are set together, so a listener keeps one behavior for its whole life.
 */
package app.callbacks;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.content.ContextCompat;

import ads.AdManager;
import app.dialogs.ExitAdCloseListener;
import app.dialogs.ExitDialog;
import app.dialogs.FontPreviewDialog;
import app.gallery.FontStyleAdapter;
import com.midavia.all_keyboard_theam.Activity.KeyBoardHeightActivity;
import com.midavia.all_keyboard_theam.Activity.KeyboardEnableActivity;
import com.midavia.all_keyboard_theam.Activity.PermissionActivity;
import com.midavia.all_keyboard_theam.Activity.SettingsActivity;
import com.midavia.all_keyboard_theam.Activity.ThemeStoreActivity;
import com.midavia.all_keyboard_theam.Activity.WallpaperMainActivity;
import com.midavia.all_keyboard_theam.Util.SimpleIME;
import com.mopub.mobileads.FullscreenAdController;

public final class ActionClickListener implements View.OnClickListener {
  /**
   * Selects the branch in onClick. Values 0 to 10 each have a case, and 11, set by the
   * FullscreenAdController constructor, falls to default. kind must match the type stored in
   * target, or the cast in onClick throws ClassCastException.
   */
  public final int kind;

  @Override
  public final void onClick(View view) {
    switch (kind) {
      // Shares the dialog's text through a system chooser titled "Share via". The dialog's context
      // must be an Activity for the cast to succeed.
      case 9:
        FontPreviewDialog previewDialog = (FontPreviewDialog) target;
        Activity shareActivity = (Activity) previewDialog.context;
        String text = previewDialog.text;
        Intent shareIntent = new Intent();
        shareIntent.setAction("android.intent.action.SEND");
        shareIntent.setType("text/plain");
        shareIntent.putExtra("android.intent.extra.TEXT", text);
        shareActivity.startActivity(Intent.createChooser(shareIntent, "Share via"));
        return;

      case 1:

         KeyboardEnableActivity keyboardEnableActivity = (KeyboardEnableActivity) target;
        // If the keyboard is not enabled, the system input method settings open, and request code
        // 99 comes back to the activity's onActivityResult. If it is enabled but not the default,
        // the input method picker appears. If it is both enabled and default, the click does
        // nothing.
        if (!keyboardEnableActivity.isEnabled) {
          keyboardEnableActivity.startActivityForResult(new Intent(Settings.ACTION_INPUT_METHOD_SETTINGS), 99);
        } else if (!keyboardEnableActivity.isDefault) {
          keyboardEnableActivity.inputMethodManager.showInputMethodPicker();
        }
        return;
      case 8:
         ExitDialog exitDialog = (ExitDialog) target;
        // Shows an interstitial. What follows for the exit dialog runs from ExitAdCloseListener,
        // not from this method.
        AdManager.getInstance(exitDialog.activity).showInterstitialAd(exitDialog.activity, new ExitAdCloseListener(exitDialog), false, AdManager.innerClickCntSwAd);
        return;
      case 2:
        PermissionActivity permissionActivity = (PermissionActivity) target;
        // Runtime permission checks apply from API 23 on. Below that, this click does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
          // The app moves on only when all three permissions are granted. Finishing drops the
          // permission screen from the back stack.
          if (ContextCompat.checkSelfPermission(permissionActivity, "android.permission.READ_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(permissionActivity, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(permissionActivity, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            permissionActivity.startActivity(new Intent(permissionActivity, KeyboardEnableActivity.class));
            permissionActivity.finish();
            return;
          }
          // If any permission is missing, all three are requested again. The outcome arrives with
          // request code 111 in the activity's permission result callback.
          permissionActivity.requestPermissions(new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.RECORD_AUDIO"}, 111);
        }
        return;
      case 6:
        FontStyleAdapter fontStyleAdapter = (FontStyleAdapter) target;
        // Previews the tapped row's text. The transparent window background lets the dialog
        // layout supply its own shape.
        Dialog dialog = new FontPreviewDialog(fontStyleAdapter.context, ((TextView) view).getText().toString());
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        dialog.show();
        return;
      case 3:
        ComponentActivity settingsActivity = (SettingsActivity) target;
        settingsActivity.onBackPressed();
        return;
      case 10:
        SimpleIME simpleIME = (SimpleIME) target;
        simpleIME.toggleSettingsPanel();
        return;
      case 5:
        WallpaperMainActivity wallpaperMainActivity = (WallpaperMainActivity) target;
        // The 4K wallpaper screen opens from WallpaperOpenCallback.onClosed after the
        // interstitial, not directly here.
        AdManager.getInstance(wallpaperMainActivity).showInterstitialAd(wallpaperMainActivity, new WallpaperOpenCallback(wallpaperMainActivity), false, AdManager.innerClickCntSwAd);
        return;
      case 0:
        ComponentActivity keyBoardHeightActivity = (KeyBoardHeightActivity) target;
        keyBoardHeightActivity.onBackPressed();
        return;
      default:
        // Reached by kind 11 and by any value without a case. The cast holds only for objects from
        // the FullscreenAdController constructor.
        FullscreenAdController fullscreenAdController = (FullscreenAdController) target;
        fullscreenAdController.b(fullscreenAdController.a, fullscreenAdController.d);
        return;
      case 4:
        ThemeStoreActivity themeStoreActivity = (ThemeStoreActivity) target;
        themeStoreActivity.onBack(view);
        return;
      case 7:
         Dialog targetDialog = (Dialog) target;
        targetDialog.dismiss();
        return;
    }
  }

  /**
   * Object that the branch chosen by kind acts on. Its runtime type is fixed by whichever
   * constructor ran.
   */
  public final Object target;

  public ActionClickListener(Dialog dialog) {
    this.kind = 7;
    this.target = dialog;
  }

  public ActionClickListener(KeyBoardHeightActivity keyBoardHeightActivity) {
    this.kind = 0;
    this.target = keyBoardHeightActivity;
  }

  public ActionClickListener(KeyboardEnableActivity keyboardEnableActivity) {
    this.kind = 1;
    this.target = keyboardEnableActivity;
  }

  public ActionClickListener(PermissionActivity permissionActivity) {
    this.kind = 2;
    this.target = permissionActivity;
  }

  public ActionClickListener(SettingsActivity settingsActivity) {
    this.kind = 3;
    this.target = settingsActivity;
  }

  public ActionClickListener(ThemeStoreActivity themeStoreActivity) {
    this.kind = 4;
    this.target = themeStoreActivity;
  }

  public ActionClickListener(WallpaperMainActivity wallpaperMainActivity) {
    this.kind = 5;
    this.target = wallpaperMainActivity;
  }

  public ActionClickListener(SimpleIME simpleIME) {
    this.kind = 10;
    this.target = simpleIME;
  }

  public ActionClickListener(FullscreenAdController fullscreenAdController) {
    this.kind = 11;
    this.target = fullscreenAdController;
  }

  public ActionClickListener(FontStyleAdapter fontStyleAdapter) {
    this.kind = 6;
    this.target = fontStyleAdapter;
  }

  public ActionClickListener(ExitDialog exitDialog) {
    this.kind = 8;
    this.target = exitDialog;
  }

  public ActionClickListener(FontPreviewDialog fontPreviewDialog) {
    this.kind = 9;
    this.target = fontPreviewDialog;
  }
}
