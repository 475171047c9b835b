/*
 * Gives theme grid items of view type 0 one span and every other type two. The type comes from the
 * theme adapter's items at the given position, so the position must lie within that list.
 */
package app.callbacks;

import androidx.recyclerview.widget.GridLayoutManager;

import com.midavia.all_keyboard_theam.Activity.ThemeStoreActivity;

public class ThemeSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {

  public final ThemeStoreActivity activity;

  public ThemeSpanSizeLookup(ThemeStoreActivity activity) {
    super();

    this.activity = activity;
  }

  @Override
  public int getSpanSize(int position) {
    if (activity.themeAdapter.items.get(position).getViewType() == 0) {
      return 1;
    }
    return 2;
  }
}
