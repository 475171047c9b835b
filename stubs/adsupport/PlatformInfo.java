// Stand-in for a library internal (compile-only): platform info.
package adsupport;

import android.os.Build;

public class PlatformInfo {
    public static int sdkLevel = Build.VERSION.SDK_INT;
}
