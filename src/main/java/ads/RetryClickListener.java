/*
 * Retry button on the no-internet dialog. With a connection, it cancels the pending retry poll and
 * then either restarts the splash, when internet is required, or closes the dialog and opens the
 * next screen. Without a connection, it shows a toast.
 */
package ads;

import android.view.View;
import android.widget.Toast;

import com.pesonal.adsdk.ADS_SplashActivity;

public class RetryClickListener implements View.OnClickListener {
    public final ADS_SplashActivity activity;
    public final SplashCallback callback;

    public RetryClickListener(ADS_SplashActivity activity, SplashCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onClick(View v) {
        if (activity.internetConnected) {
            if (ADS_SplashActivity.needInternet) {
                // The poll is removed first so that it cannot also route after this click.
                activity.handler.removeCallbacks(activity.retryRunnable);
                callback.restartSplash();
            } else {
                activity.handler.removeCallbacks(activity.retryRunnable);
                if (activity.dialog.isShowing())
                    activity.dialog.dismiss();
                callback.openNextScreen();
            }
        } else {
            Toast.makeText(activity, "Please check internet connection", Toast.LENGTH_SHORT).show();
        }
    }
}
