// Stand-in for the Google Mobile Ads AdLoader builder factory (obfuscated): d() makes the builder.
package j7;

import android.content.Context;

public class ej {
    public ej(fj clientFactory, Context context, String adUnitId, ru adapterCreator) {
    }

    public Object d(Context context, boolean remote) {
        return new xj();
    }
}
