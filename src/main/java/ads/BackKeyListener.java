/*
 * Key listener for the splash activity's dialog: the back key dismisses that dialog and finishes
 * the whole task.
 */
package ads;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.pesonal.adsdk.ADS_SplashActivity;

public class BackKeyListener implements DialogInterface.OnKeyListener {
    public final ADS_SplashActivity activity;

    public BackKeyListener(ADS_SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            activity.dialog.dismiss();
            activity.finishAffinity();
        }
        // Returns true for every key, so the dialog consumes all key events, not only back.
        return true;
    }
}
