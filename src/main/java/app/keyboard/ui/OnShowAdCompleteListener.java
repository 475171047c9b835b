/*
 * One no-argument callback; the caller resumes its flow inside onShowAdComplete.
 */
package app.keyboard.ui;

/**
 * Told once the app-open or interstitial step has finished, shown or not.
 */
public interface OnShowAdCompleteListener {
    void onShowAdComplete();
}
