// Stand-in for a library internal (compile-only): synchronization guard.
package sync;

public class Guard {
    public interface CriticalSection {
        Object execute();
    }
}
