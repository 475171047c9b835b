// Stand-in for a library internal (compile-only): event publisher.
package events;

public class EventPublisher {
    public interface Event {
        void deliverTo(Object listener);
    }

    public static class Subscription {
        public boolean released;
        public Object listener;
    }
}
