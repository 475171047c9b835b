// Stand-in for a library internal (compile-only): event scheduler.
package app.scheduler;

import app.transport.TransportEvent;
import app.transport.TransportTarget;

public class EventScheduler {
    public EventStore eventStore;
    public WorkScheduler workScheduler;

    public interface EventStore {
        void persist(TransportTarget target, TransportEvent event);
    }

    public interface WorkScheduler {
        void schedule(TransportTarget target, int attempt);
    }
}
