// Stand-in for a library internal (compile-only): cast binder proxy.
package app.castbinder;

import android.os.Parcel;

public class BinderProxy {
    public Parcel obtainData() {
        return Parcel.obtain();
    }

    public void transactOneway(int code, Parcel data) {
        data.recycle();
    }
}
