// Stand-in for a library internal (compile-only): state tracker.
package dispatch;

public class StateTracker {
    public interface Callback {
        void onState(DownloadState state);
    }
}
