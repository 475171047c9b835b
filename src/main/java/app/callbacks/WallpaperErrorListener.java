/*
 * Any Volley error for this request, whatever its kind, shows a short toast on the 4K wallpaper
 * screen and then finishes that activity.
 */
package app.callbacks;

import android.widget.Toast;

import com.midavia.all_keyboard_theam.Activity.Wallpaper4KActivity;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Error listener for the wallpaper fetch: shows a message and closes the screen.
 */
public class WallpaperErrorListener implements Response.ErrorListener {

  public final Wallpaper4KActivity activity;

  public WallpaperErrorListener(Wallpaper4KActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error) {
    Toast.makeText(activity, "Sorry, we cannot show wallpaper right now\nPlease try again later", Toast.LENGTH_SHORT).show();
    activity.finish();
  }
}
