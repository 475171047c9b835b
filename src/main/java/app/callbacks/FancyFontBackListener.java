/*
 * Handles two clicks on the fancy font screen, chosen by kind. Kind 0 selects style 2: it
 * highlights that tab, stores 2 as selectedStyle and refreshes the adapter with the current
 * preview text. Any other kind acts as back navigation.
 */
package app.callbacks;

import android.view.View;

import com.midavia.all_keyboard_theam.Activity.FancyFontActivity;

public final class FancyFontBackListener implements View.OnClickListener {
  public final int kind;

  @Override
  public final void onClick(View view) {
    if (kind != 0) {
      activity.onBackPressed();
    } else {
      FancyFontActivity owner = activity;
      int style = 2;
      owner.selectTab(style);
      owner.selectedStyle = style;
      owner.fontAdapter.setTextAndMode(owner.previewText, style);
    }
  }

  public final FancyFontActivity activity;

  public FancyFontBackListener(FancyFontActivity fancyFontActivity, int kind) {
    this.kind = kind;
    this.activity = fancyFontActivity;
  }
}
