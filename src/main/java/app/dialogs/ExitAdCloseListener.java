/*
 * When the exit interstitial step closes, dismisses the dialog first and then calls finishAffinity
 * on its activity, which finishes that activity and the ones below it in its task.
 */
package app.dialogs;

import ads.AdManager;

/**
 * Ends the exit flow once the interstitial step has closed.
 */
public class ExitAdCloseListener implements AdManager.AdCloseListener {
    public final ExitDialog exitDialog;

    public ExitAdCloseListener(ExitDialog exitDialog) {
        this.exitDialog = exitDialog;
    }

    @Override
    public void onClosed() {
        exitDialog.dismiss();
        exitDialog.activity.finishAffinity();
    }
}
