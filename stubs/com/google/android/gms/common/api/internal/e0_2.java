// Stand-in for a library internal (compile-only): connection state holder.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.ConnectionResult;
import connection.ConnectionCallbacks;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class e0_2 {
    public Lock t = new ReentrantLock();
    public ConnectionResult r;
    public ConnectionResult q;
    public boolean s;
    public ConnectionCallbacks j;
    public SuspendListener k;

    public static void f(e0_2 client) {
    }

    public interface SuspendListener {
        void onSuspended(int reason);
    }
}
