// Stand-in for a library internal (compile-only): bandwidth meter.
package bandwidth;

public interface Meter {
    interface SampleListener {
        void onSample(int elapsedMs, long bytes, long bitrate);
    }
}
