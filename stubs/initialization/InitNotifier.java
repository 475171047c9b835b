// Stand-in for the Google Mobile Ads init notifier: hands the init status to one listener.
package initialization;

import com.google.android.gms.internal.ads.h0_2;

import adlog.AdLogListener;

public class InitNotifier implements Runnable {
    private final h0_2 manager;
    private final AdLogListener listener;

    public InitNotifier(h0_2 manager, AdLogListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.onAdLog(manager.g);
    }
}
