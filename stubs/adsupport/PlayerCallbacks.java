// Stand-in for a library internal (compile-only): video player callbacks.
package adsupport;

public interface PlayerCallbacks {
}
