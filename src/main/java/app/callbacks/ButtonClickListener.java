/*
 * Works like ActionClickListener: each constructor pairs a kind with the object stored in target,
 * and onClick casts target back to act on it. Most kinds close something, either by calling
 * onBackPressed on an activity or by dismissing a dialog. Kind 0 resets the keyboard height and
 * saves it, and kind 7 forwards a checkbox tap to its language row.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.activity.ComponentActivity;

import app.dialogs.ExitDialog;
import app.gallery.LanguageAdapter;
import app.keyboard.ui.AppSettings;
import com.midavia.all_keyboard_theam.Activity.KeyBoardHeightActivity;
import com.midavia.all_keyboard_theam.Activity.LanguageActivity;
import com.midavia.all_keyboard_theam.Activity.RingtoneMainActivity;
import com.midavia.all_keyboard_theam.Activity.ShowWallpaperActivity;
import com.midavia.all_keyboard_theam.Activity.Wallpaper4KActivity;
import com.midavia.all_keyboard_theam.Activity.WallpaperMainActivity;

public final class ButtonClickListener implements View.OnClickListener {
  /**
   * Values 0 to 7 have their own cases. Kind 8, set by the ExitDialog constructor, takes the
   * default branch.
   */
  public final int kind;

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        KeyBoardHeightActivity keyBoardHeightActivity = (KeyBoardHeightActivity) target;
        SeekBar seekBar = keyBoardHeightActivity.heightSeekBar;
        // Moves the slider back to 40, then reads the value back. The stored progressDefault is
        // therefore what the SeekBar accepted, for example its max if that is below 40.
        seekBar.setProgress(40);
        int progress = seekBar.getProgress();
        // The reset height comes from baseHeight, not from the slider value, and the preview is
        // resized to it at once.
        AppSettings.keyboardHeight = keyBoardHeightActivity.baseHeight;
        keyBoardHeightActivity.previewImage.setLayoutParams(new
            RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, keyBoardHeightActivity.baseHeight));
        AppSettings.progressDefault = progress;
        SharedPreferences.Editor editor = keyBoardHeightActivity.prefsEditor;
        // Both values are saved so a later launch can restore them. apply() writes in the
        // background and reports no failure.
        editor.putInt("keyboardHeight", AppSettings.keyboardHeight);
        editor.putInt("progressDefault", AppSettings.progressDefault);
        editor.apply();
        return;
      case 1:
        ComponentActivity languageActivity = (LanguageActivity) target;
        languageActivity.onBackPressed();
        return;
      case 2:
        ComponentActivity ringtoneActivity = (RingtoneMainActivity) target;
        ringtoneActivity.onBackPressed();
        return;
      case 3:
        ComponentActivity showWallpaperActivity = (ShowWallpaperActivity) target;
        showWallpaperActivity.onBackPressed();
        return;
      case 5:
        ComponentActivity wallpaper4KActivity = (Wallpaper4KActivity) target;
        wallpaper4KActivity.onBackPressed();
        return;
      case 6:
        ComponentActivity wallpaperMainActivity = (WallpaperMainActivity) target;
        wallpaperMainActivity.onBackPressed();
        return;
      case 7:
         // The box has already toggled itself; undo that so the row's own toggle counts once.
         ((LanguageAdapter.LanguageViewHolder) target).checkBox.toggle();
         ((LanguageAdapter.LanguageViewHolder) target).rowLayout.performClick();
        return;
      case 4:
        Dialog dialog = (Dialog) target;
        dialog.dismiss();
        return;
      default:
        // Only kind 8 should land here. The cast to ExitDialog throws for any other kind that has
        // no case.
        Dialog exitDialog = (ExitDialog) target;
        exitDialog.dismiss();
    }
  }

  /**
   * Object the chosen kind acts on. Its type must match kind for the casts in onClick to succeed.
   */
  public final Object target;

  public ButtonClickListener(Dialog dialog) {
    super();
    kind = 4;
    target = dialog;
  }


  public ButtonClickListener(KeyBoardHeightActivity keyBoardHeightActivity) {
    this.kind = 0;
    this.target = keyBoardHeightActivity;
  }

  public ButtonClickListener(LanguageActivity languageActivity) {
    this.kind = 1;
    this.target = languageActivity;
  }

  public ButtonClickListener(RingtoneMainActivity ringtoneMainActivity) {
    this.kind = 2;
    this.target = ringtoneMainActivity;
  }

  public ButtonClickListener(ShowWallpaperActivity showWallpaperActivity) {
    this.kind = 3;
    this.target = showWallpaperActivity;
  }

  public ButtonClickListener(Wallpaper4KActivity wallpaper4KActivity) {
    this.kind = 5;
    this.target = wallpaper4KActivity;
  }

  public ButtonClickListener(WallpaperMainActivity wallpaperMainActivity) {
    this.kind = 6;
    this.target = wallpaperMainActivity;
  }

  public ButtonClickListener(LanguageAdapter.LanguageViewHolder languageViewHolder) {
    this.kind = 7;
    this.target = languageViewHolder;
  }

  public ButtonClickListener(ExitDialog exitDialog) {
    this.kind = 8;
    this.target = exitDialog;
  }
}
