// Stand-in for a library internal (compile-only): provider.
package providers;

public interface Provider<T> {
    T get();
}
