// Stand-in for a library internal (compile-only): seek index.
package adsupport;

public interface SeekIndex {
    long getDuration();

    boolean isSeekable();
}
