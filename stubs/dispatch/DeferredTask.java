// Stand-in for a library internal (compile-only): deferred task.
package dispatch;

import com.google.android.gms.internal.ads.o1_2;
import com.google.android.gms.internal.ads.u0_2;
import adsupport.ScheduledRunner;

public class DeferredTask implements Runnable {
    public DeferredTask(u0_2 engine, String source) {
    }

    public DeferredTask(ScheduledRunner runner, o1_2 future) {
    }

    @Override
    public void run() {
    }
}
