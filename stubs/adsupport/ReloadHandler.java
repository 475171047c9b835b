// Stand-in for a library internal (compile-only): script reload handler.
package adsupport;

import com.google.android.gms.internal.ads.u0_2;
import com.google.android.gms.internal.ads.v0_2;
import support.TaskHolder;

public class ReloadHandler {
    public ReloadHandler(v0_2 factory, u0_2 engine, TaskHolder holder) {
    }
}
