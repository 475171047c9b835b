// Stand-in for a library internal (compile-only): seek index with a fixed duration.
package adsupport;

public class FixedSeekIndex implements SeekIndex {
    private final long duration;

    public FixedSeekIndex(long duration, long startPosition) {
        this.duration = duration;
    }

    @Override
    public long getDuration() {
        return duration;
    }

    @Override
    public boolean isSeekable() {
        return false;
    }
}
