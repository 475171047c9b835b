package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.midavia.all_keyboard_theam.Activity.SplashActivity;

/**
 * Opens the install link when clicked.
 */
public class InstallLinkListener implements View.OnClickListener {

  public final SplashActivity activity;
  public final String str;

  public InstallLinkListener(SplashActivity activity, String str) {
    this.activity = activity;
    this.str = str;
  }

  /**
   * Opens the link in whatever app handles VIEW for it. If no app handles it, the click does
   * nothing.
   */
  @Override
  public void onClick(View view) {
    try {
      Uri str = Uri.parse(this.str);
      Intent intent = new Intent("android.intent.action.VIEW", str);
      activity.startActivity(intent);
    } catch (ActivityNotFoundException unused) {
    }
  }
}
