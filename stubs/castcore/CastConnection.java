// Stand-in for a library internal (compile-only): cast connection.
package castcore;

import com.google.android.gms.cast.a_2;

public class CastConnection {
    public static CastLog LOG;
    public String applicationStatusText;
    public boolean firstApplicationStatusUpdate;
    public a_2.c_2 listener;
}
