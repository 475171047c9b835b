// Stand-in for a library internal (compile-only): measurement session.
package sessions;

import measurement.Session;
import publishing.SessionPublisher;

public class MeasurementSession extends Session {
    public SessionPublisher publisher;
    public boolean finished;
}
