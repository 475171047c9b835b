// Stand-in for a library internal (compile-only): session publisher.
package publishing;

import app.bridge.TaggedAdapter;

public class SessionPublisher {
    public TaggedAdapter adEvents;
}
