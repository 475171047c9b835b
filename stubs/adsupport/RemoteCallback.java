// Stand-in for a library internal (compile-only): remote value callback.
package adsupport;

import android.os.RemoteException;

public interface RemoteCallback {
    void onValue(Object value) throws RemoteException;
}
