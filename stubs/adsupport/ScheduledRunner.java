// Stand-in for a library internal (compile-only): executor holder.
package adsupport;

import java.util.concurrent.Executor;

public class ScheduledRunner {
    public Executor executor;
}
