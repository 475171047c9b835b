// Stand-in for a library internal (compile-only): ad SDK result listener.
package callbacks;

import adlog.AdLogEvent;

public interface ResultListener {
    void onResult(AdLogEvent event);
}
