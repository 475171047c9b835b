// Stand-in for a library internal (compile-only): native ad view delegate.
package ads;

import android.os.RemoteException;
import wrapping.Wrapper;

public interface AdViewDelegate {
    void setScaleType(Wrapper<?> scaleType) throws RemoteException;
}
