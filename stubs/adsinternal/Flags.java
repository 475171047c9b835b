// Stand-in for the Google Mobile Ads flag set: the flags keep their defaults.
package adsinternal;

import android.content.Context;

public class Flags {
    public static Flag<Boolean> initCheckFlag = new Flag<>(false);

    // No remote flag values to load.
    public static void init(Context context) {
    }
}
