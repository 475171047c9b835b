// Stand-in for a library internal (compile-only): signal source.
package adsupport;

public interface SignalSource {
}
