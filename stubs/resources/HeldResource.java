// Stand-in for a library internal (compile-only): held resource.
package resources;

public interface HeldResource<T> {
    T get();
}
