/*
 * Kind 0 switches the fancy font screen to style 1, in the same steps the style-2 handler uses.
 * Any other kind clears the input field and sets the sample text "font style" on both the activity
 * and the adapter. It keeps the selected style and redraws the list.
 */
package app.callbacks;

import android.view.View;

import app.gallery.FontStyleAdapter;

import com.midavia.all_keyboard_theam.Activity.FancyFontActivity;

public final class FancyFontTabListener implements View.OnClickListener {
  public final int kind;

  @Override
  public final void onClick(View view) {
    if (kind != 0) {
      // Reset the input and show the default sample text in the current style
      FancyFontActivity owner = activity;
      owner.inputField.setText("");
      owner.previewText = "font style";
      FontStyleAdapter fontAdapter = owner.fontAdapter;
      int style = owner.selectedStyle;
      // These adapter fields are set directly, so the list shows them only after
      // notifyDataSetChanged below.
      fontAdapter.inputText = "font style";
      fontAdapter.mode = style;
      fontAdapter.notifyDataSetChanged();
    } else {
      FancyFontActivity owner = activity;
      int style = 1;
      owner.selectTab(style);
      owner.selectedStyle = style;
      owner.fontAdapter.setTextAndMode(owner.previewText, style);
    }
  }

  public final FancyFontActivity activity;

  public FancyFontTabListener(FancyFontActivity activity, int kind) {
    this.kind = kind;
    this.activity = activity;
  }
}
