// Stand-in for a library internal (compile-only): legacy ad listener.
package app.legacyads;

public interface LegacyAdListener {
}
