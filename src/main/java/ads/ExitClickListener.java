/*
 * Click listener that finishes the splash activity together with every activity below it in the
 * same task.
 */
package ads;

import android.view.View;

import com.pesonal.adsdk.ADS_SplashActivity;

public class ExitClickListener implements View.OnClickListener {
    public final ADS_SplashActivity activity;

    public ExitClickListener(ADS_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finishAffinity();
    }
}
