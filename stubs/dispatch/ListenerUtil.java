// Stand-in for a library internal (compile-only): listener helpers.
package dispatch;

import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerUtil {
    public static void invokeAll(CopyOnWriteArrayList listeners, ListenerHost.Invocation invocation) {
        for (Object listener : listeners) {
            invocation.invoke(listener);
        }
    }
}
