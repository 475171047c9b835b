// Stand-in for a library internal (compile-only): parcel writer.
package app.castbinder;

import android.os.Parcel;

public class ParcelWriter {
    public static void writeParcelable(Parcel parcel, Object value) {
    }
}
