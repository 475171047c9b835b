package app.callbacks;

import android.widget.Toast;

import com.midavia.all_keyboard_theam.Activity.Wallpaper4KActivity;

import d4.q_2;
import d4.u_2;

/**
 * Error listener for the wallpaper fetch: shows a message and closes the screen.
 */
public class WallpaperErrorListener implements q_2.a_2 {

  public final Wallpaper4KActivity activity;

  public WallpaperErrorListener(Wallpaper4KActivity activity) {
    this.activity = activity;
  }

  @Override
  public void a(u_2 error) {
    c.b_2.a("onErrorResponse: ").append(error.i).append(" ").append(error.getMessage());
    // Any fetch error closes this screen after a short toast. No retry happens here.
    Toast.makeText(activity, "Sorry, we cannot show wallpaper right now\nPlease try again later", Toast.LENGTH_SHORT).show();
    activity.finish();
  }
}
