// Stand-in for the Google Mobile Ads init completion listener: marks init done and tells the waiting listeners.
package adsinternal;

import com.google.android.gms.internal.ads.h0_2;

import adlog.AdLogListener;

public class InitCompletionListener implements Runnable {
    private final h0_2 manager;

    public InitCompletionListener(h0_2 manager) {
        this.manager = manager;
    }

    @Override
    public void run() {
        synchronized (manager.b) {
            manager.d = false;
            manager.e = true;
            manager.g = new AdsRuntime(manager);
            for (AdLogListener listener : manager.a) {
                listener.onAdLog(manager.g);
            }
            manager.a.clear();
        }
    }
}
