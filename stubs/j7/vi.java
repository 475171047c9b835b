// Stand-in for the Google Mobile Ads request parcel factory (obfuscated): a is the shared instance.
package j7;

import android.content.Context;

public class vi {
    public static vi a = new vi();

    public Object a(Context context, ol request) {
        return request;
    }
}
