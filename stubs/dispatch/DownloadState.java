// Stand-in for a library internal (compile-only): download state.
package dispatch;

public class DownloadState {
}
