// Stand-in for the Google Mobile Ads client logger (obfuscated): logs at the given priority.
package h;

import android.util.Log;

public class j_2 {
    public static void e(int priority) {
        Log.println(priority, "Ads", "Native ad loader call failed.");
    }
}
