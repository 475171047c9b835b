// Stand-in for a library internal (compile-only): component dependency.
package app.frequency;

public interface Dependency {
}
