// Stand-in for a library internal (compile-only): player event sink.
package adsupport;

import java.util.Map;

public interface EventSink {
    void dispatchEvent(String name, Map params);
}
