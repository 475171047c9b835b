// Stand-in for a library internal (compile-only): object wrapper.
package wrapping;

public class Wrapper<T> {
    public Wrapper(T value) {
    }
}
