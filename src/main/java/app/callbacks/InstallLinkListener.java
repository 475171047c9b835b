/*
 * On click, opens the stored link with an ACTION_VIEW intent started from the splash activity. If
 * no installed app can handle the link, the ActivityNotFoundException is swallowed and the click
 * has no effect. The listener never dismisses the dialog that holds its button.
 */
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
  public final String link;

  public InstallLinkListener(SplashActivity activity, String link) {
    this.activity = activity;
    this.link = link;
  }

  @Override
  public void onClick(View view) {
    try {
      Uri uri = Uri.parse(this.link);
      Intent intent = new Intent("android.intent.action.VIEW", uri);
      activity.startActivity(intent);
    } catch (ActivityNotFoundException unused) {
    }
  }
}
