/*
 * One no-argument callback; the waiting code resumes inside onAdDismissed.
 */
package ads;

/**
 * Told when an app-open or custom full-screen ad has gone.
 */
public interface AdDismissListener {
    void onAdDismissed();
}
