/*
 * Two next steps for the splash: go forward, or start over.
 */
package ads;

/**
 * The splash flow's next steps, as the polling runnables and the settings listeners see them.
 */
public interface SplashCallback {
    void openNextScreen();

    void restartSplash();
}
