// Stand-in for a library internal (compile-only): binder proxy.
package binder;

import android.os.Parcel;

public class BaseProxy {
    public Parcel obtainData() {
        return Parcel.obtain();
    }

    public void transactOneway(int code, Parcel data) {
        data.recycle();
    }
}
