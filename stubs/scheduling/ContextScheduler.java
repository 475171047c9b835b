// Stand-in for a library internal (compile-only): context scheduler.
package scheduling;

import transport.SendContext;

public class ContextScheduler {
    public Store store;
    public WorkScheduler workScheduler;

    public interface Store {
        Iterable<SendContext> activeContexts();
    }

    public interface WorkScheduler {
        void schedule(SendContext context, int attempt);
    }
}
