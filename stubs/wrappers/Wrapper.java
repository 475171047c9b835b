// Stand-in for a library internal (compile-only): object wrapper.
package wrappers;

public class Wrapper<T> {
    public Wrapper(T value) {
    }
}
