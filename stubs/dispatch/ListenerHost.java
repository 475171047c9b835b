// Stand-in for a library internal (compile-only): listener host.
package dispatch;

public class ListenerHost {
    public interface Invocation {
        void invoke(Object listener);
    }
}
