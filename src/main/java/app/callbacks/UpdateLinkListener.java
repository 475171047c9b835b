/*
 * Starts an ACTION_VIEW intent for the stored URL from the splash activity. If nothing on the
 * device can handle it, the ActivityNotFoundException is caught and ignored, so the click does
 * nothing and no message appears.
 */
package app.callbacks;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.midavia.all_keyboard_theam.Activity.SplashActivity;

/**
 * Opens the update link when clicked.
 */
public class UpdateLinkListener implements View.OnClickListener {

  public final SplashActivity activity;
  public final String url;

  public UpdateLinkListener(SplashActivity activity, String url) {
    this.activity = activity;
    this.url = url;
  }


  @Override
  public void onClick(View view) {
    try {
      Uri uri = Uri.parse(this.url);
      Intent intent = new Intent("android.intent.action.VIEW", uri);
      this.activity.startActivity(intent);
    } catch (ActivityNotFoundException unused) {
    }
  }
}
