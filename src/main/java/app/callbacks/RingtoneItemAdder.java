/*
 * Appends one RingtoneItem built from the given id, title, premium flag and file name. The list
 * must accept adds, and duplicates are not checked.
 */
package app.callbacks;

import com.midavia.all_keyboard_theam.Activity.RingtoneMainActivity;

import java.util.List;

public final class RingtoneItemAdder {

  /**
   * Add ringtone item to list
   */
  public static void addItem(int id, String title, boolean premium, String fileName, List list) {
    list.add(new RingtoneMainActivity.RingtoneItem(id, title, premium, fileName));
  }
}
