// Stand-in for a library internal (compile-only): parcel helpers.
package binder;

import android.os.Parcel;

public class Parcels {
    public static void writeParcelable(Parcel parcel, Object value) {
    }
}
