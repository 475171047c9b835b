// Stand-in for a library internal (compile-only): remote runnable runner.
package adsupport;

import android.os.RemoteException;
import wrappers.Wrapper;

public class RemoteRunner {
    public Service service;

    public interface Service {
        boolean runRemotely(Wrapper<Runnable> runnable) throws RemoteException;
    }
}
