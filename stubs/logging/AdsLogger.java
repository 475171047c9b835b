// Stand-in for the Google Mobile Ads init logger: logs at the given priority.
package logging;

import android.util.Log;

public class AdsLogger {
    public static void log(int priority) {
        Log.println(priority, "Ads", "Mobile ads initialisation.");
    }
}
