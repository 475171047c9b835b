// Stand-in for a library internal (compile-only): event dispatcher.
package events;

public class EventDispatcher {
    public interface Event {
        void dispatchTo(Object listener);
    }
}
