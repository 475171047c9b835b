// Stand-in for a library internal (compile-only): cast session manager.
package app.castsession;

import android.os.RemoteException;
import app.castclient.CastLogger;

public class SessionManagerWrapper {
    public static CastLogger logger;
    public Delegate delegate;

    public interface Delegate {
        void w4(Object listener) throws RemoteException;
    }
}
