// Stand-in for a library internal (compile-only): component container access.
package components;

import java.util.Set;

public interface ComponentAccessor extends ComponentContainer {
    <T> T get(Class<T> type);

    <T> Set<T> getSet(Class<T> type);
}
