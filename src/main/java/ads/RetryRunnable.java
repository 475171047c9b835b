/*
 * One step of the settings poll. If the network is up, it stops polling and opens the next screen.
 * Otherwise it shows the dialog and reposts itself one second later.
 */
package ads;

public class RetryRunnable implements Runnable {
    public final SettingsResponseListener owner;

    public RetryRunnable(SettingsResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.activity.isNetworkAvailable()) {
            owner.activity.internetConnected = true;
            owner.activity.handler.removeCallbacks(owner.activity.retryRunnable);
            owner.callback.openNextScreen();
        } else {
            owner.activity.dialog.show();
            owner.activity.internetConnected = false;
            owner.activity.handler.postDelayed(this, 1000L);
        }
    }
}
