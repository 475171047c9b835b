// Stand-in for a library internal (compile-only): frequency store.
package app.frequency;

public class FrequencyStore {
    public boolean isWithinLimit(String key, long nowMillis) {
        return true;
    }
}
