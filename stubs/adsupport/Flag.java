// Stand-in for a library internal (compile-only): ad SDK flag.
package adsupport;

public class Flag<T> {
}
