package app.callbacks;

import android.view.View;

import com.midavia.all_keyboard_theam.Activity.FancyFontActivity;

/**
 * Kind 0 switches to style tab 2 and keeps the preview text. Any other kind acts like the back
 * button.
 */
public final class FancyFontBackListener implements View.OnClickListener {
  public final int kind;

  @Override
  public final void onClick(View view) {
    if (kind != 0) {
      FancyFontActivity fancyFontActivity = activity;
      int i = FancyFontActivity.NONE;
      fancyFontActivity.onBackPressed();
    } else {
      FancyFontActivity owner = activity;
      int i4 = FancyFontActivity.NONE;
      int i5 = 2;
      owner.selectTab(i5);
      // selectedStyle must match the tab, since a later reset redraws the sample in selectedStyle.
      owner.selectedStyle = i5;
      owner.fontAdapter.setTextAndMode(owner.previewText, i5);
    }
  }

  public final FancyFontActivity activity;

  public FancyFontBackListener(FancyFontActivity fancyFontActivity, int kind) {
    this.kind = kind;
    this.activity = fancyFontActivity;
  }
}
