// Stand-in for a library internal (compile-only): pending signal.
package adsupport;

public class PendingSignal {
}
