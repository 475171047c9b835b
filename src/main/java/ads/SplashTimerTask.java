/*
 * Connectivity poll for the splash dialog. Offline, it shows the dialog and reposts itself every
 * second until the activity is finishing. Online, it acts only if the dialog is showing: it
 * cancels the retry poll, then restarts the splash or opens the next screen.
 */
package ads;

import com.pesonal.adsdk.ADS_SplashActivity;

public class SplashTimerTask implements Runnable {
    public final ADS_SplashActivity activity;
    public final SplashCallback callback;

    public SplashTimerTask(ADS_SplashActivity activity, SplashCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void run() {
        if (activity.isNetworkAvailable()) {
            activity.internetConnected = true;
            // When the dialog is hidden, the task returns without routing and without reposting,
            // which ends the poll.
            if (!activity.dialog.isShowing())
                return;
            activity.handler.removeCallbacks(activity.retryRunnable);
            if (activity.internetConnected) {
                if (ADS_SplashActivity.needInternet) {
                    callback.restartSplash();
                } else {
                    if (activity.dialog.isShowing())
                        activity.dialog.dismiss();
                    callback.openNextScreen();
                }
            }
        } else if (!activity.isFinishing()) {
            activity.dialog.show();
            activity.internetConnected = false;
            activity.handler.postDelayed(this, 1000L);
        }
    }
}
