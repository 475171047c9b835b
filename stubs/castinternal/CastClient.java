// Stand-in for a library internal (compile-only): cast client.
package castinternal;

import com.google.android.gms.common.internal.b_2;

public abstract class CastClient extends b_2 {
}
