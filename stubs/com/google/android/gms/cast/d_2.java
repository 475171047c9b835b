// Stand-in for a library internal (compile-only): cast client.
package com.google.android.gms.cast;

import com.google.android.gms.tasks.TaskCompletionSource;
import castcore.CastLog;

public class d_2 {
    public static CastLog F;
    public String t;
    public boolean m;
    public a_2.c_2 C;
    public int E;
    public c_2 j;

    public void h() {
    }

    public void i(TaskCompletionSource taskSource) {
    }
}
