/*
 * Holds one shared instance, created in the static initializer after a reflective lookup of
 * Vibrator.hasVibrator whose result is not kept. The vibrator field is not set here.
 */
package app.keyboard.ui;

import android.os.Vibrator;
import android.text.TextUtils;

public class VibratorHelper {
    public static final VibratorHelper INSTANCE;
    public Vibrator vibrator;

    static {
        Class[] noArgs = new Class[0];
        if (!TextUtils.isEmpty("hasVibrator")) {
            try {
                // Lookup failures from a missing method or denied reflection are swallowed, so
                // INSTANCE is still created.
                Vibrator.class.getMethod("hasVibrator", noArgs);
            } catch (NoSuchMethodException ignored) {
                // method not available on this platform
            } catch (SecurityException ignored) {
                // reflection not permitted
            }
        }

        INSTANCE = new VibratorHelper();
    }
}
