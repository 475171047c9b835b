// Stand-in for a library internal (compile-only): ad settings applier.
package adsupport;

import com.google.android.gms.internal.ads.zzbiv;

public class SettingsApplier {
    public Config config;

    public static class Config {
        public zzbiv settings;
    }
}
