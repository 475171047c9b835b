// Stand-in for a library internal (compile-only): native ad view delegate.
package ads;

import android.os.RemoteException;
import com.google.android.gms.dynamic.IObjectWrapper;

public interface AdViewDelegate {
    void setScaleType(IObjectWrapper scaleType) throws RemoteException;
}
