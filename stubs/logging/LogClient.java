// Stand-in for a library internal (compile-only): logging client.
package logging;

import com.google.android.gms.common.internal.b_2;

public abstract class LogClient extends b_2 {
}
