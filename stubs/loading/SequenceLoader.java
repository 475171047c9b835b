// Stand-in for a library internal (compile-only): sequence loader.
package loading;

public interface SequenceLoader {
    long nextLoadPosition();

    long bufferedPosition();

    boolean continueLoading(long positionUs);

    void reevaluateBuffer(long positionUs);
}
