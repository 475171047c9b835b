// Stand-in for the Google Mobile Ads AdLoader (obfuscated name).
package w5;

import android.content.Context;

public class d_2 {
    public j7.vi a;
    public Context b;
    public j7.vl c;

    public d_2(Context context, j7.vl loader, j7.vi requestFactory) {
        this.b = context;
        this.c = loader;
        this.a = requestFactory;
    }
}
