// Stand-in for a library internal (compile-only): ad SDK flags.
package adsupport;

public class Flags {
    public static Flag<Boolean> METADATA_EVENTS = new Flag<>();
}
