// Stand-in for a library internal (compile-only): cast stats tracker.
package app.castsession;

import android.content.Context;

public class CastStatsTracker {
    public SessionManagerWrapper sessionManager;
    public Context context;
}
