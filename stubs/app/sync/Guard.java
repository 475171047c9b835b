// Stand-in for a library internal (compile-only): synchronization guard.
package app.sync;

public class Guard {
    public interface GuardedAction {
        Object execute();
    }
}
