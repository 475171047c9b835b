// Stand-in for a library internal (compile-only): remote runnable runner.
package adsupport;

import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

public class RemoteRunner {
    public Service service;

    public interface Service {
        boolean runRemotely(IObjectWrapper runnable) throws RemoteException;
    }
}
