/*
 * Handles a failed settings request by routing to the next screen or by starting a one-second
 * connectivity poll that keeps the dialog up until the network returns. It replaces the activity's
 * handler and its retry runnable. The retry button and the timer task read these same fields, so
 * they remove the current poll.
 */
package ads;

import android.os.Handler;

import com.pesonal.adsdk.ADS_SplashActivity;

import com.android.volley.NetworkError;
import com.android.volley.Response.ErrorListener;
import com.android.volley.VolleyError;

/**
 * Settings request failure. A NetworkError goes straight to the next screen. Other errors poll
 * every second while internet is required.
 */
public class SettingsErrorListener implements ErrorListener {

    public final ADS_SplashActivity activity;
    public final SplashCallback callback;

    public SettingsErrorListener(ADS_SplashActivity activity, SplashCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        if (error instanceof NetworkError) {
        } else {
            if (ADS_SplashActivity.needInternet) {
                activity.dialog.dismiss();
                // The old handler's poll is cleared before the new handler replaces it.
                activity.handler.removeCallbacksAndMessages(null);
                activity.handler = new Handler();
                // Takes the same steps as RetryRunnable, built inline over this listener's
                // activity and callback.
                activity.retryRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (activity.isNetworkAvailable()) {
                            activity.internetConnected = true;
                            activity.handler.removeCallbacks(activity.retryRunnable);
                            callback.openNextScreen();
                        } else {
                            activity.dialog.show();
                            activity.internetConnected = false;
                            activity.handler.postDelayed(this, 1000L);
                        }
                    }
                };
                activity.handler.postDelayed(activity.retryRunnable, 1000L);
                // The return skips the openNextScreen below, because the poll routes once the
                // network is back.
                return;
            } else {
                // When internet is not required, any pending poll is cancelled before routing.
                activity.handler.removeCallbacks(activity.retryRunnable);
            }
        }
        callback.openNextScreen();
    }
}
