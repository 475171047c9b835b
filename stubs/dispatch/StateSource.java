// Stand-in for a library internal (compile-only): state source.
package dispatch;

public class StateSource {
    public interface Provider {
        void provide(StateTracker.Callback callback);
    }
}
