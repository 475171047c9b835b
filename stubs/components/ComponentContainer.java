// Stand-in for a library internal (compile-only): component container.
package components;

public interface ComponentContainer {
}
