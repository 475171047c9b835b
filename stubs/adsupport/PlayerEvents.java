// Stand-in for a library internal (compile-only): video player events.
package adsupport;

public interface PlayerEvents {
}
