// Stand-in for a library internal (compile-only): script source load task.
package adsupport;

import com.google.android.gms.internal.ads.u0_2;

public class SourceLoadTask implements Runnable {
    public SourceLoadTask(u0_2 engine, String source, int kind) {
    }

    @Override
    public void run() {
    }
}
