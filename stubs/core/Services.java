// Stand-in for a library internal (compile-only): ad SDK services.
package core;

import com.google.android.gms.internal.ads.k1_2;

public class Services {
    public static Services instance;
    public Availability availability;
    public k1_2 errorReporter;

    public static class Availability {
        public boolean isAvailable(Object host, Object label, Object options) {
            return false;
        }

        public void request(Object host, Object label, Object options) {
        }
    }
}
