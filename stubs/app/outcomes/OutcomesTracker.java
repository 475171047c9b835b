// Stand-in for a library internal (compile-only): outcomes tracker.
package app.outcomes;

public class OutcomesTracker {
}
